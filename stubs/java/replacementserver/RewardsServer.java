/*
 * Replacement for the retail loyalty transaction-history endpoint that the rewards screen reads, part of the
 * replacement server (see ReplacementServer). State: stubs/data/rewards.json, "transactions": each transaction as
 * the app reads it (transactionDate yyyy-MM-dd, storeName, transactionType Purchase/Return/Redeem, amounts in
 * dollars).
 *
 * The request names a date range (startDate and endDate as MMddyyyy, both ends included) and a page
 * (resultsPerPage, pageNumber from 1); the reply holds that page of the transactions in the range, in seed order.
 * With "transactionsDown" true the history answers HTTP 503.
 *
 * Earn actions (loyalty/triangle-actions?loyaltyId=...): "triangleActions" holds each member's actions under the
 * member's loyalty card id, each with its status; the reply splits them into "complete" (status COMPLETE) and
 * "incomplete" under "triangleActionList". No or an unknown loyalty id: 401.
 *
 * Rewards profile (link-loyalty/loyalty/rewards-profile, body {lmsProfileId}): "rewardsProfiles" holds each member's
 * Triangle Select subscription under the LMS profile id, as the app reads it; an unknown id: 401.
 *
 * Select subscription (link-loyalty/loyalty/subscription): "subscriptions" holds each member's subscription (status,
 * auto renewal, renewal payment) under the LMS profile id of the signed-in member; none: 404.
 *
 * Select voucher (link-loyalty/loyalty/voucher): "vouchers" holds each member's voucher and its gift product under
 * the LMS profile id of the signed-in member (loyaltycards.json "member"); none: 404.
 */
package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public final class RewardsServer {

    private static final DateTimeFormatter REQUEST_DATE = DateTimeFormatter.ofPattern("MMddyyyy");

    private final JsonObject area;
    private final JsonObject cards;

    private RewardsServer(ReplacementServer server) {
        this.area = server.state("rewards");
        this.cards = server.state("loyaltycards");
    }

    public static void register(ReplacementServer server) {
        if (server.state("rewards") == null) {
            return;
        }
        RewardsServer s = new RewardsServer(server);
        server.route("myaccount/loyalty/TransactionHistory", s::transactionHistory);
        server.route("loyalty/triangle-actions", s::triangleActions);
        server.route("link-loyalty/loyalty/rewards-profile", s::rewardsProfile);
        server.route("link-loyalty/loyalty/subscription", s::subscription);
        server.route("link-loyalty/loyalty/voucher", s::voucher);
    }

    private ReplacementServer.Reply subscription(ReplacementServer.Call call) {
        JsonObject member = cards == null ? null : cards.getAsJsonObject("member");
        JsonObject subscriptions = area.getAsJsonObject("subscriptions");
        String id = member == null || !member.has("lmsProfileId") ? "" : member.get("lmsProfileId").getAsString();
        if (subscriptions == null || !subscriptions.has(id)) {
            return new ReplacementServer.Reply(404, "{\"status\":\"404\",\"message\":\"no subscription\"}");
        }
        return ReplacementServer.Reply.ok(subscriptions.get(id));
    }

    private ReplacementServer.Reply voucher(ReplacementServer.Call call) {
        JsonObject member = cards == null ? null : cards.getAsJsonObject("member");
        JsonObject vouchers = area.getAsJsonObject("vouchers");
        String id = member == null || !member.has("lmsProfileId") ? "" : member.get("lmsProfileId").getAsString();
        if (vouchers == null || !vouchers.has(id)) {
            return new ReplacementServer.Reply(404, "{\"status\":\"404\",\"message\":\"no voucher\"}");
        }
        return ReplacementServer.Reply.ok(vouchers.get(id));
    }

    private ReplacementServer.Reply rewardsProfile(ReplacementServer.Call call) {
        JsonElement id = call.json().get("lmsProfileId");
        JsonObject profiles = area.getAsJsonObject("rewardsProfiles");
        if (id == null || profiles == null || !profiles.has(id.getAsString())) {
            return new ReplacementServer.Reply(401, "{\"status\":\"401\",\"message\":\"unknown member\"}");
        }
        return ReplacementServer.Reply.ok(profiles.get(id.getAsString()));
    }

    private ReplacementServer.Reply triangleActions(ReplacementServer.Call call) {
        String loyaltyId = call.query("loyaltyId");
        JsonObject members = area.getAsJsonObject("triangleActions");
        if (loyaltyId == null || members == null || !members.has(loyaltyId)) {
            return new ReplacementServer.Reply(401, "{\"status\":\"401\",\"message\":\"unknown member\"}");
        }
        JsonArray complete = new JsonArray();
        JsonArray incomplete = new JsonArray();
        for (JsonElement e : members.getAsJsonArray(loyaltyId)) {
            boolean done = "COMPLETE".equalsIgnoreCase(e.getAsJsonObject().get("status").getAsString());
            (done ? complete : incomplete).add(e);
        }
        JsonObject groups = new JsonObject();
        groups.add("complete", complete);
        groups.add("incomplete", incomplete);
        JsonObject body = new JsonObject();
        body.add("triangleActionList", groups);
        return ReplacementServer.Reply.ok(body);
    }

    private ReplacementServer.Reply transactionHistory(ReplacementServer.Call call) {
        if (area.has("transactionsDown") && area.get("transactionsDown").getAsBoolean()) {
            return new ReplacementServer.Reply(503, "{\"status\":\"503\",\"message\":\"Service unavailable\"}");
        }
        JsonObject request = call.json();
        LocalDate start = LocalDate.parse(request.get("startDate").getAsString(), REQUEST_DATE);
        LocalDate end = LocalDate.parse(request.get("endDate").getAsString(), REQUEST_DATE);
        int perPage = request.has("resultsPerPage") ? request.get("resultsPerPage").getAsInt() : 150;
        int page = request.has("pageNumber") ? request.get("pageNumber").getAsInt() : 1;
        JsonArray inRange = new JsonArray();
        for (JsonElement e : area.getAsJsonArray("transactions")) {
            LocalDate date = LocalDate.parse(e.getAsJsonObject().get("transactionDate").getAsString());
            if (!date.isBefore(start) && !date.isAfter(end)) {
                inRange.add(e);
            }
        }
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * perPage; i >= 0 && i < inRange.size() && i < page * perPage; i++) {
            pageItems.add(inRange.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("transactions", pageItems);
        return ReplacementServer.Reply.ok(body);
    }
}
