/*
 * Replacement for the retail loyalty transaction-history endpoint that the rewards screen reads, part of the
 * replacement server (see ReplacementServer). State: stubs/data/rewards.json, "transactions": each transaction as
 * the app reads it (transactionDate yyyy-MM-dd, storeName, transactionType Purchase/Return/Redeem, amounts in
 * dollars).
 *
 * The request names a date range (startDate and endDate as MMddyyyy, both ends included) and a page
 * (resultsPerPage, pageNumber from 1); the reply holds that page of the transactions in the range, in seed order.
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

    private RewardsServer(ReplacementServer server) {
        this.area = server.state("rewards");
    }

    public static void register(ReplacementServer server) {
        if (server.state("rewards") == null) {
            return;
        }
        RewardsServer s = new RewardsServer(server);
        server.route("myaccount/loyalty/TransactionHistory", s::transactionHistory);
    }

    private ReplacementServer.Reply transactionHistory(ReplacementServer.Call call) {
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
