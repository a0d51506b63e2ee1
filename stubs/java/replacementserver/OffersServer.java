/*
 * Replacement for the retail loyalty offers endpoints (weekly offers, activation, the swap offer pool and swaps),
 * part of the replacement server (see ReplacementServer). State: stubs/data/offers.json: the member's weekly
 * "offers" (as the offers API sends them), their "customerOffersSwapInfo" and the "offerPool" of offers that can be
 * swapped in.
 *
 * A refused request answers HTTP 400 with {status, message, errCode}: errCode 00070 when the offer to swap in is not
 * in the pool or no swaps are left, 00078 when it is already among the member's offers, 00001 for an unknown offer.
 * With no member signed in (no "cTCACustomerID") every endpoint answers HTTP 401; with "weeklyOffersDown" (or
 * "activateDown") true the weekly offers (or activation) answer HTTP 503.
 */
package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class OffersServer {

    private final JsonObject area;

    private OffersServer(ReplacementServer server) {
        this.area = server.state("offers");
    }

    public static void register(ReplacementServer server) {
        if (server.state("offers") == null) {
            return;
        }
        OffersServer o = new OffersServer(server);
        server.route("loyalty/offerPool", o.member(o::offerPool));
        server.route("myaccount/v2/loyalty/Offers", o.member(o::weeklyOffers));
        server.route("myaccount/loyalty/Offers/Activate", o.member(o::activate));
        server.route("loyalty/swapOffer", o.member(o::swap));
    }

    /** The route for the signed-in member; with none, HTTP 401. */
    private ReplacementServer.Route member(ReplacementServer.Route route) {
        return call -> area.has("cTCACustomerID") ? route.handle(call)
                : new ReplacementServer.Reply(401, "{\"status\":\"401\",\"message\":\"Unauthorized\"}");
    }

    private JsonArray offers() {
        return area.getAsJsonArray("offers");
    }

    private JsonArray pool() {
        return area.getAsJsonArray("offerPool");
    }

    private static JsonObject find(JsonArray list, String code) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("offerCode").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The offer pool that swaps draw from (one pool here, whatever pool type, banner or language is asked). */
    private ReplacementServer.Reply offerPool(ReplacementServer.Call call) {
        JsonObject body = new JsonObject();
        body.add("offers", pool());
        return ReplacementServer.Reply.ok(body);
    }

    /** One page of the member's weekly offers with the swap allowance. */
    private ReplacementServer.Reply weeklyOffers(ReplacementServer.Call call) {
        if (area.has("weeklyOffersDown") && area.get("weeklyOffersDown").getAsBoolean()) {
            return new ReplacementServer.Reply(503, "{\"status\":\"503\",\"message\":\"Service unavailable\"}");
        }
        JsonObject request = call.json();
        int perPage = request.has("resultsPerPage") ? request.get("resultsPerPage").getAsInt() : 100;
        int page = request.has("pageNumber") ? Math.max(1, request.get("pageNumber").getAsInt()) : 1;
        JsonArray all = offers();
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            result.add(all.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("offers", result);
        body.add("customerOffersSwapInfo", area.get("customerOffersSwapInfo"));
        return ReplacementServer.Reply.ok(body);
    }

    /** Activates the listed offers; a code the member doesn't hold comes back not activated. */
    private ReplacementServer.Reply activate(ReplacementServer.Call call) {
        if (area.has("activateDown") && area.get("activateDown").getAsBoolean()) {
            return new ReplacementServer.Reply(503, "{\"status\":\"503\",\"message\":\"Service unavailable\"}");
        }
        JsonArray result = new JsonArray();
        for (JsonElement code : call.json().getAsJsonArray("offerCodes")) {
            JsonObject offer = find(offers(), code.getAsString());
            if (offer != null) {
                offer.addProperty("offerActivated", "Y");
            }
            JsonObject item = new JsonObject();
            item.addProperty("offerCode", code.getAsString());
            item.addProperty("activated", offer != null ? "Y" : "N");
            result.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("offers", result);
        return ReplacementServer.Reply.ok(body);
    }

    /** Swaps each pair: the member's offer is replaced by the pool offer, using up one swap. */
    private ReplacementServer.Reply swap(ReplacementServer.Call call) {
        JsonObject swapInfo = area.getAsJsonObject("customerOffersSwapInfo");
        JsonArray swapped = new JsonArray();
        for (JsonElement e : call.json().getAsJsonArray("swappableOffers")) {
            String code = e.getAsJsonObject().get("swappableOfferCode").getAsString();
            String target = e.getAsJsonObject().get("targetSwappableOfferCode").getAsString();
            JsonObject offer = find(offers(), code);
            JsonObject candidate = find(pool(), target);
            if (offer == null) {
                return refuse("00001", "Unknown offer " + code);
            }
            if (find(offers(), target) != null) {
                return refuse("00078", "The offer is already in your offers");
            }
            if (candidate == null || swapInfo.get("swapRemaining").getAsInt() <= 0) {
                return refuse("00070", "The offer is no longer available");
            }
            JsonObject replacement = candidate.deepCopy();
            replacement.addProperty("offerActivated", "N");
            replacement.addProperty("redeemed", "N");
            replacement.addProperty("swappableFlag", "N");
            offers().remove(offer);
            offers().add(replacement);
            pool().remove(candidate);
            swapInfo.addProperty("swapRemaining", swapInfo.get("swapRemaining").getAsInt() - 1);
            JsonObject item = new JsonObject();
            item.addProperty("swappableOfferCode", code);
            item.addProperty("targetSwappableOfferCode", target);
            item.addProperty("assigned", "Y");
            item.add("offerStartDate", candidate.get("offerStartDate"));
            item.add("offerEndDate", candidate.get("offerEndDate"));
            item.add("offerActivationRequired", candidate.get("offerActivationRequired"));
            item.addProperty("offerActivated", "N");
            item.addProperty("channel", "MOBILE");
            item.add("oneTimeUse", candidate.get("oneTimeUse"));
            item.add("bonusOfferDescription", candidate.get("bonusOfferDescription"));
            item.add("bonusOfferBusinessRule", candidate.get("bonusOfferBusinessRule"));
            swapped.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("cTCACustomerID", area.get("cTCACustomerID"));
        body.addProperty("maximumSwapLimit", swapInfo.get("maxSwapLimit").getAsString());
        body.addProperty("swapsRemaining", swapInfo.get("swapRemaining").getAsString());
        body.add("swappableOffers", swapped);
        return ReplacementServer.Reply.ok(body);
    }

    private static ReplacementServer.Reply refuse(String errCode, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "400");
        body.addProperty("message", message);
        body.addProperty("errCode", errCode);
        return new ReplacementServer.Reply(400, body.toString());
    }
}
