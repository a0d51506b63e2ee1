/*
 * Replacement for the bank gateway's card activation endpoints, part of the replacement server (see
 * ReplacementServer); BankGateway registers it. State: stubs/data/bankcards.json, "cards" by transientReference
 * (cvc, activated). The CVC and PIN come RSA-encrypted with the transport certificate; each check that passes
 * answers a fresh hash, and activateCard needs both hashes of that card. Wrong values answer x-dss-err 40902 (CVC)
 * or 40903 (PIN), the third in a row 42900 / 42901; an unknown card 40008, an already active one 40308. Also the
 * credit limit increase (checkEligibleCLI, requestCLI, updateCreditLimit), on the accounts of bank.json.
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
        // Credit limit increase: requestCLI answers the most that the account's open CLI offer allows, with a token for
        // updateCreditLimit; without such an offer, reason code CL003 (not eligible). updateCreditLimit records the request
        // ("cliRequests") and sets the new limit, if the token is the last one given and the amount is above the current
        // limit, at most the offered one and in whole hundreds; else x-dss-err 40001.
        // The manage-card screen's eligibility check before the credit limit increase steps: eligible while the account
        // has an open CLI offer (an empty answer), else x-dss-err 40001.
        g.accountRoute(server, "mobile/v1/account/checkEligibleCLI", false, (s, account, request) -> {
            for (com.google.gson.JsonElement e : BankGateway.list(account, "offers")) {
                JsonObject offer = e.getAsJsonObject();
                if ("CLI".equalsIgnoreCase(BankGateway.text(offer, "offerType")) && !offer.has("status")) {
                    return ReplacementServer.Reply.ok(new JsonObject());
                }
            }
            return BankGateway.dssError("40001");
        });
        g.accountRoute(server, "mobile/v1/account/requestCLI", false, (s, account, request) -> {
            JsonObject reply = new JsonObject();
            for (com.google.gson.JsonElement e : BankGateway.list(account, "offers")) {
                JsonObject offer = e.getAsJsonObject();
                if ("CLI".equalsIgnoreCase(BankGateway.text(offer, "offerType")) && !offer.has("status")) {
                    double limit = Double.parseDouble(BankGateway.text(account.getAsJsonObject("statement"), "creditLimitAmt"));
                    String token = UUID.randomUUID().toString();
                    account.addProperty("cliToken", token);
                    account.addProperty("cliMaximum", (int) limit + offer.get("creditLimitOffer").getAsInt());
                    reply.addProperty("potentialCreditLimitAmt", account.get("cliMaximum").getAsInt());
                    reply.addProperty("jwt", token);
                    return ReplacementServer.Reply.ok(reply);
                }
            }
            reply.addProperty("reasonCode", "CL003");
            reply.addProperty("potentialCreditLimitAmt", 0);
            return ReplacementServer.Reply.ok(reply);
        });
        g.accountRoute(server, "mobile/v1/account/updateCreditLimit", false, (s, account, request) -> {
            JsonObject statement = account.getAsJsonObject("statement");
            int amount = request.has("creditLimitAmt") ? request.get("creditLimitAmt").getAsInt() : 0;
            double limit = Double.parseDouble(BankGateway.text(statement, "creditLimitAmt"));
            if (!account.has("cliToken") || !account.get("cliToken").getAsString().equals(BankGateway.text(request, "jwt"))
                    || amount <= limit || amount > account.get("cliMaximum").getAsInt() || amount % 100 != 0) {
                return BankGateway.dssError("40001");
            }
            account.remove("cliToken");
            BankGateway.list(account, "cliRequests").add(request);
            double available = Double.parseDouble(BankGateway.text(statement, "availableCreditAmt")) + amount - limit;
            statement.addProperty("creditLimitAmt", String.format(java.util.Locale.ROOT, "%.2f", (double) amount));
            statement.addProperty("availableCreditAmt", String.format(java.util.Locale.ROOT, "%.2f", available));
            return ReplacementServer.Reply.ok(new JsonObject());
        });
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
