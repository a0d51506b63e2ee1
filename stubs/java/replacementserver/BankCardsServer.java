/*
 * Replacement for the bank gateway's card activation endpoints, part of the replacement server (see
 * ReplacementServer); BankGateway registers it. State: stubs/data/bankcards.json, "cards" by transientReference
 * (cvc, activated). The CVC and PIN come RSA-encrypted with the transport certificate; each check that passes
 * answers a fresh hash, and activateCard needs both hashes of that card. Wrong values answer x-dss-err 40902 (CVC)
 * or 40903 (PIN), the third in a row 42900 / 42901; an unknown card 40008, an already active one 40308.
 */
package replacementserver;

import com.google.gson.JsonObject;

import java.util.UUID;

final class BankCardsServer {

    private BankCardsServer() {
    }

    static void register(ReplacementServer server, BankGateway g) {
        JsonObject state = server.state("bankcards");
        if (state == null) {
            return;
        }
        JsonObject cards = state.getAsJsonObject("cards");
        server.route("mobile/v1/account/retrievePANTransportCertificate", call -> g.signedIn(call,
                s -> ReplacementServer.Reply.ok(BankGateway.wrap("panCertificate", server.state("bank").get("pinTransportCertificate")))));
        server.route("mobile/v1/account/validateCVC", call -> g.signedIn(call, s -> {
            JsonObject request = call.json();
            JsonObject card = card(g, s, cards, request);
            if (card == null || card.get("activated").getAsBoolean()) {
                return card == null ? g.invalidTransient() : BankGateway.dssError("40308");
            }
            return check(card, BankGateway.text(card, "cvc"), "cvc", g.decryptPin(BankGateway.text(request, "encryptedCVC")), "40902", "42900", "secureHash");
        }));
        server.route("mobile/v1/account/validatePIN", call -> g.signedIn(call, s -> {
            JsonObject request = call.json();
            JsonObject card = card(g, s, cards, request);
            if (card == null || !card.has("secureHash")) {
                return g.invalidTransient();
            }
            JsonObject account = server.state("bank").getAsJsonObject("accounts")
                    .getAsJsonObject(BankGateway.text(request, "transientReferenceId"));
            return check(card, BankGateway.text(account, "pin"), "pin", g.decryptPin(BankGateway.text(request, "encryptedPIN")), "40903", "42901", "pinSecureHash");
        }));
        server.route("mobile/v1/account/activateCard", call -> g.signedIn(call, s -> {
            JsonObject request = call.json();
            JsonObject card = card(g, s, cards, request);
            if (card == null || !BankGateway.text(request, "secHashCvc").equals(BankGateway.text(card, "secureHash"))
                    || !BankGateway.text(request, "secHashPin").equals(BankGateway.text(card, "pinSecureHash"))) {
                return BankGateway.dssError("40300");
            }
            card.addProperty("activated", true);
            card.remove("secureHash");
            card.remove("pinSecureHash");
            JsonObject reply = new JsonObject();
            for (String key : new String[] {"dashEnrolmentState", "creditProtectorState", "idProtectorState",
                    "eStatementEnrolmentState", "eMarketingOptInState"}) {
                reply.addProperty(key, "N");
            }
            reply.addProperty("newAccount", "N");
            reply.addProperty("accountRelationship", "PRIMARY");
            return ReplacementServer.Reply.ok(reply);
        }));
    }

    /** The signed-in user's card named by transientReferenceId, or null. */
    private static JsonObject card(BankGateway g, BankGateway.Session s, JsonObject cards, JsonObject request) {
        String ref = BankGateway.text(request, "transientReferenceId");
        if (ref == null || g.account(s, BankGateway.wrap("transientReference", request.get("transientReferenceId"))) == null) {
            return null;
        }
        return cards.getAsJsonObject(ref);
    }

    private static ReplacementServer.Reply check(JsonObject card, String expected, String key, String given, String wrong,
                                                 String blocked, String hashKey) {
        String misses = key + "Misses";
        if (card.has(misses) && card.get(misses).getAsInt() >= 3) {
            return BankGateway.dssError(blocked);
        }
        if (!given.equals(expected)) {
            int n = card.has(misses) ? card.get(misses).getAsInt() + 1 : 1;
            card.addProperty(misses, n);
            return BankGateway.dssError(n >= 3 ? blocked : wrong);
        }
        card.addProperty(misses, 0);
        String hash = UUID.randomUUID().toString();
        card.addProperty(hashKey, hash);
        return ReplacementServer.Reply.ok(BankGateway.wrap(hashKey, new com.google.gson.JsonPrimitive(hash)));
    }
}
