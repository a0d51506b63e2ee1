/*
 * Replacement for the bank gateway's endpoints (the CA MAS gateway and the card bank's mobile API), part of the
 * replacement server (see ReplacementServer). State: stubs/data/bank.json, "users" by username (password, status,
 * tfa, profile) and "accounts" by transientReference (owner, statement). Errors travel as the real gateway sends
 * them: an HTTP error status with the code in the x-ctfs-err header (854 relays a back-end code in x-dss-err).
 *
 * Sign-in is the OAuth password grant on auth/oauth/v2/token (form fields username, password, and the device-id
 * header that the MAS client sends); a wrong password is 881. The device check mobile/checkTMX challenges a user with
 * "tfa" on a device not yet trusted: 888 and a new six-digit code in the outbox (state "outbox", by username: the SMS
 * the user would receive); mobile/resendOTC sends another, mobile/validateOTC {"code"} trusts the device (889 when
 * wrong). Until then the session reaches nothing else (888).
 * Mobile endpoints need "Authorization: Bearer <token>" from a live, unexpired session, else 885 (session expired);
 * a session lasts "tokenTtlSeconds" (the user's own when seeded, else the state's).
 * L2 step-up: mobile/initiateL2Stepup passes a level-2 session, else sends a code to the outbox and answers 900 (step-up
 * required), mobile/resendL2OTC sends a new one, mobile/validateL2OTC
 * checks {"code"}: 898 when wrong or none is pending, 897 at the third wrong code (locked out); a valid code raises
 * the session to level 2, which the l2/ endpoints need (else 894). Account endpoints take the account's
 * transientReference in the body and answer 854 with x-dss-err 40008 for an account the user doesn't hold.
 * Statements: retrieveStatementHistory lists the statement dates in a window, retrieveStatement sends one statement
 * as a small PDF, made from its date and balance.
 * Also CIAM's bank sign-in (ciam/triangleId), which needs these sessions, and the sign-in of a bank member's Triangle
 * ID with the refresh token of a sign-in (authorization/signin/triangleId): see the routes.
 */
package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class BankGateway {

    /** A signed-in user's session, by access token. */
    static final class Session {
        final String username;
        final String device;
        final long expiresAt;
        /** The sign-in code sent when the device check challenges the device; null once passed. */
        String challengeCode;
        boolean level2;
        String stepUpCode;
        int wrongCodes;

        Session(String username, String device, long expiresAt) {
            this.username = username;
            this.device = device;
            this.expiresAt = expiresAt;
        }
    }

    private final JsonObject bank;
    private final Map<String, Session> sessions = new HashMap<>();
    /** The session that each refresh token was handed out with; it is revoked with the session's sign-out. */
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private BankGateway(ReplacementServer server) {
        this.bank = server.state("bank");
        if (!bank.has("outbox")) {
            bank.add("outbox", new JsonObject());
        }
    }

    public static void register(ReplacementServer server) {
        if (server.state("bank") == null) {
            return;
        }
        BankGateway g = new BankGateway(server);
        server.route("auth/oauth/v2/token", g::token);
        server.route("connect/session/logout", call -> g.signedIn(call, s -> {
            g.sessions.values().removeIf(other -> other == s);
            g.refreshTokens.values().removeIf(other -> other == s);
            return ReplacementServer.Reply.ok(new JsonObject());
        }));
        // The device check: a user with "tfa" on a device not yet trusted is challenged (888) and sent a code.
        server.route("mobile/checkTMX", call -> g.signedIn(call, s -> {
            JsonObject user = g.user(s.username);
            if (user.has("tfa") && user.get("tfa").getAsBoolean()
                    && !g.list(user, "trustedDevices").contains(new JsonPrimitive(s.device))) {
                s.challengeCode = g.newCode(s.username);
                return ReplacementServer.Reply.error(401, "x-ctfs-err", "888");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("tmxStatus", "PASS");
            return ReplacementServer.Reply.ok(reply);
        }));
        server.route("mobile/resendOTC", call -> g.signedIn(call, s -> {
            if (s.challengeCode == null) {
                return ReplacementServer.Reply.error(400, "x-ctfs-err", "886");
            }
            s.challengeCode = g.newCode(s.username);
            return ReplacementServer.Reply.ok(new JsonObject());
        }));
        server.route("mobile/validateOTC", call -> g.signedIn(call, s -> {
            if (s.challengeCode == null || !s.challengeCode.equals(call.json().get("code").getAsString())) {
                return ReplacementServer.Reply.error(400, "x-ctfs-err", "889");
            }
            s.challengeCode = null;
            g.list(g.user(s.username), "trustedDevices").add(s.device);
            return ReplacementServer.Reply.ok(new JsonObject());
        }));
        server.route("mobile/v1/profile/retrieveProfile", call -> g.signedIn(call, s -> {
            JsonObject profile = g.user(s.username).getAsJsonObject("profile").deepCopy();
            profile.addProperty("username", s.username);
            return ReplacementServer.Reply.ok(profile);
        }));
        server.route("mobile/v1/account/retrieveAccount", call -> g.signedIn(call, s -> {
            JsonObject account = g.account(s, call.json());
            return account == null ? g.invalidTransient() : ReplacementServer.Reply.ok(account.getAsJsonObject("statement"));
        }));
        // A level-2 session needs no step-up; else the code is sent and 900 asks the app for it (the step-up screen).
        server.route("mobile/initiateL2Stepup", call -> g.signedIn(call, s -> {
            if (s.level2) {
                return ReplacementServer.Reply.ok(new JsonObject());
            }
            g.sendStepUpCode(s);
            return ReplacementServer.Reply.error(401, "x-ctfs-err", "900");
        }));
        server.route("mobile/resendL2OTC", call -> g.signedIn(call, s -> g.sendStepUpCode(s)));
        server.route("mobile/validateL2OTC", call -> g.signedIn(call, s -> {
            if (s.stepUpCode == null || !s.stepUpCode.equals(call.json().get("code").getAsString())) {
                // The third wrong code locks the code out; a new one must be requested.
                if (s.stepUpCode != null && ++s.wrongCodes >= 3) {
                    s.stepUpCode = null;
                    return ReplacementServer.Reply.error(400, "x-ctfs-err", "897");
                }
                return ReplacementServer.Reply.error(400, "x-ctfs-err", "898");
            }
            s.stepUpCode = null;
            s.level2 = true;
            return ReplacementServer.Reply.ok(new JsonObject());
        }));
        g.registerAccountRoutes(server);
        g.registerEnrolmentRoutes(server);
        BankCardsServer.register(server, g);
        BankProfileServer.register(server, g);
        server.route("mobile/v1/profile/retrievePINTransportCertificate",
                call -> g.signedIn(call, s -> ReplacementServer.Reply.ok(wrap("pinCertificate", g.bank.get("pinTransportCertificate")))));
        // CIAM's bank sign-in: the bank session's access token (body "token") names the loyalty account linked to its
        // default card (legacy "accountProfiles" whose loyalty.cardNumber is the card's loyaltyNumber); the sign-in
        // store opens a session for that account as a login does, and that session counts as a live CIAM session.
        server.route("ciam/triangleId", call -> {
            JsonElement token = call.json().get("token");
            Session s = token == null ? null : g.sessions.get(token.getAsString());
            if (s == null || s.expiresAt < System.currentTimeMillis()) {
                return ReplacementServer.Reply.error(401, "x-ctfs-err", "885");
            }
            String loyaltyNumber = null;
            for (JsonElement card : g.user(s.username).getAsJsonObject("profile").getAsJsonArray("registeredCards")) {
                JsonObject c = card.getAsJsonObject();
                if ("true".equals(c.get("isDefault").getAsString()) && c.has("loyaltyNumber")) {
                    loyaltyNumber = c.get("loyaltyNumber").getAsString();
                }
            }
            JsonObject legacy = server.state("legacy");
            for (Map.Entry<String, JsonElement> linked : legacy.getAsJsonObject("accountProfiles").entrySet()) {
                JsonObject loyalty = linked.getValue().getAsJsonObject().getAsJsonObject("loyalty");
                if (loyalty != null && loyalty.get("cardNumber").getAsString().equals(loyaltyNumber)) {
                    JsonObject reply = JsonParser.parseString(
                            com.gigya.android.sdk.Gigya.notifyLogin(linked.getKey()).toString()).getAsJsonObject();
                    if (reply.get("errorCode").getAsInt() != 0) {
                        break;
                    }
                    legacy.getAsJsonArray("sessions").add(reply.getAsJsonObject("sessionInfo").get("sessionToken"));
                    return ReplacementServer.Reply.ok(reply);
                }
            }
            return new ReplacementServer.Reply(404, "{\"errCode\": \"11\"}");
        });
        // The Triangle ID sign-in of a bank member (body "token": a refresh token from the password grant, which outlives
        // its session): the sign-in store opens a session for the account with the bank profile's e-mail, as a login
        // does. An unknown or revoked token is refused (885), a member with no such account gets 404.
        server.route("authorization/signin/triangleId", call -> {
            JsonElement token = call.json().get("token");
            Session s = token == null || token.isJsonNull() ? null : g.refreshTokens.get(token.getAsString());
            if (s == null) {
                return ReplacementServer.Reply.error(401, "x-ctfs-err", "885");
            }
            String email = g.user(s.username).getAsJsonObject("profile").get("emailAddress").getAsString();
            JsonObject reply = JsonParser.parseString(com.gigya.android.sdk.Gigya.notifyLogin(email).toString()).getAsJsonObject();
            if (reply.get("errorCode").getAsInt() != 0) {
                return new ReplacementServer.Reply(404, "{\"errCode\": \"11\"}");
            }
            reply.addProperty("email", email);
            // This site has the simplified single sign-on off.
            reply.addProperty("isSimplifiedSsoEnabled", false);
            return ReplacementServer.Reply.ok(reply);
        });
    }

    /** Digital-profile enrolments in progress, by the jwt that initiateProfile hands out. */
    private final Map<String, JsonObject> enrolments = new HashMap<>();

    interface EnrolmentRoute {
        ReplacementServer.Reply handle(JsonObject enrolment, JsonObject request) throws Exception;
    }

    /** An enrolment step, for the enrolment whose jwt is the bearer token (else 885); mobile-session-id is the device's. */
    void enrolmentRoute(ReplacementServer server, String path, EnrolmentRoute route) {
        server.route(path, call -> {
            JsonObject enrolment = enrolments.get(String.valueOf(call.header("Authorization")).replaceFirst("^Bearer ", ""));
            return enrolment == null ? ReplacementServer.Reply.error(401, "x-ctfs-err", "885") : route.handle(enrolment, call.json());
        });
    }

    static ReplacementServer.Reply dssError(String code) {
        ReplacementServer.Reply reply = ReplacementServer.Reply.error(400, "x-ctfs-err", "854");
        reply.headers.put("x-dss-err", code);
        return reply;
    }

    /**
     * Creating a digital profile for a card without one: the card is found by its number and CVC
     * (RSA-encrypted like PINs), the cardholder proves the PIN, picks a username (one taken: 40901) and a password of at
     * least eight characters with a letter and a digit, chooses e-statements, and activation creates
     * the user for the card's account.
     */
    void registerEnrolmentRoutes(ReplacementServer server) {
        JsonObject ok = new JsonObject();
        server.route("mobile/v1/enroll/initiateProfile", call -> {
            String jwt = UUID.randomUUID().toString();
            enrolments.put(jwt, new JsonObject());
            JsonObject reply = new JsonObject();
            reply.addProperty("jwt", jwt);
            reply.add("panCertificate", bank.get("pinTransportCertificate"));
            return ReplacementServer.Reply.ok(reply);
        });
        enrolmentRoute(server, "mobile/v1/enroll/validateCard", (enrolment, request) -> {
            String pan = decryptPin(text(request, "panCipherText"));
            String cvc = decryptPin(text(request, "cvcCipherText"));
            for (JsonElement e : list(bank, "unenrolledCards")) {
                JsonObject card = e.getAsJsonObject();
                if (pan.equals(text(card, "pan")) && cvc.equals(text(card, "cvc"))) {
                    enrolment.add("card", card);
                    JsonObject reply = card.getAsJsonObject("details").deepCopy();
                    reply.addProperty("maskedCardNbr", "************" + pan.substring(pan.length() - 4));
                    reply.add("pinCertificate", bank.get("pinTransportCertificate"));
                    return ReplacementServer.Reply.ok(reply);
                }
            }
            return dssError("40302");
        });
        enrolmentRoute(server, "mobile/v1/enroll/authenticateCardholder", (enrolment, request) -> {
            JsonObject card = enrolment.getAsJsonObject("card");
            JsonObject account = card == null ? null : bank.getAsJsonObject("accounts").getAsJsonObject(text(card, "transientReference"));
            if (account == null) {
                return dssError("40006");
            }
            // A wrong PIN: 40903, the third in a row 42901 (blocked), as the PIN change counts them.
            int misses = account.has("pinMisses") ? account.get("pinMisses").getAsInt() : 0;
            if (misses >= 3 || !decryptPin(text(request, "pinCipherText")).equals(text(account, "pin"))) {
                account.addProperty("pinMisses", misses + 1);
                return dssError(misses + 1 >= 3 ? "42901" : "40903");
            }
            account.addProperty("pinMisses", 0);
            enrolment.addProperty("authenticated", true);
            JsonObject comm = account.getAsJsonObject("commProfile");
            JsonObject reply = new JsonObject();
            reply.add("eStatementEnrollmentState", comm.get("eStatementEnrollmentState"));
            reply.add("eMarketingOptInState", comm.get("eMarketingOptInState"));
            reply.add("destinationEmail", comm.get("destinationEmail"));
            return ReplacementServer.Reply.ok(reply);
        });
        enrolmentRoute(server, "mobile/v1/enroll/captureCredentials", (enrolment, request) -> {
            String username = text(request, "username");
            String password = String.valueOf(text(request, "password"));
            if (username != null && user(username) != null) {
                return dssError("40901");
            }
            if (!enrolment.has("authenticated") || username == null
                    || password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*")) {
                return dssError("40000");
            }
            enrolment.addProperty("username", username);
            enrolment.addProperty("password", password);
            return ReplacementServer.Reply.ok(ok);
        });
        enrolmentRoute(server, "mobile/v1/enroll/captureEStatement", (enrolment, request) -> {
            enrolment.add("destinationEmail", request.get("destinationEmail"));
            enrolment.add("eMarketingOptInState", request.get("eMarketingOptInState"));
            return ReplacementServer.Reply.ok(ok);
        });
        enrolmentRoute(server, "mobile/v1/enroll/activateProfile", (enrolment, request) -> {
            if (!enrolment.has("password")) {
                return dssError("40000");
            }
            JsonObject card = enrolment.getAsJsonObject("card");
            JsonObject user = new JsonObject();
            user.add("password", enrolment.get("password"));
            user.addProperty("tfa", false);
            user.add("phone", card.get("phone"));
            JsonObject profile = new JsonObject();
            profile.addProperty("type", "PRIMARY");
            profile.addProperty("profileState", "ACTIVE");
            profile.add("commonName", card.getAsJsonObject("details").get("cardholderName"));
            profile.add("emailAddress", enrolment.get("destinationEmail"));
            profile.addProperty("isTermsConditionsAccepted", true);
            profile.add("termsConditionsVersion", request.get("termsConditionsVersion"));
            profile.add("registeredCards", card.get("registeredCards"));
            user.add("profile", profile);
            bank.getAsJsonObject("users").add(text(enrolment, "username"), user);
            bank.getAsJsonObject("accounts").getAsJsonObject(text(card, "transientReference"))
                    .addProperty("owner", text(enrolment, "username"));
            return ReplacementServer.Reply.ok(ok);
        });
    }

    /** A PIN the app encrypted with the transport certificate (RSA, PKCS#1 v1.5, Base64). */
    String decryptPin(String cipherText) throws Exception {
        java.security.PrivateKey key = java.security.KeyFactory.getInstance("RSA").generatePrivate(
                new java.security.spec.PKCS8EncodedKeySpec(java.util.Base64.getDecoder().decode(text(bank, "pinTransportKey"))));
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(java.util.Base64.getMimeDecoder().decode(cipherText)), java.nio.charset.StandardCharsets.UTF_8);
    }

    interface AccountRoute {
        ReplacementServer.Reply handle(Session session, JsonObject account, JsonObject request) throws Exception;
    }

    /** An endpoint on one of the signed-in user's accounts, named by the body's transientReference. */
    void accountRoute(ReplacementServer server, String path, boolean level2, AccountRoute route) {
        server.route(path, call -> signedIn(call, s -> {
            if (level2 && !s.level2) {
                return ReplacementServer.Reply.error(403, "x-ctfs-err", "894");
            }
            JsonObject request = call.json();
            JsonObject account = account(s, request);
            return account == null ? invalidTransient() : route.handle(s, account, request);
        }));
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static void removePhone(JsonArray phones, String location) {
        for (int i = phones.size() - 1; i >= 0; i--) {
            if (String.valueOf(location).equals(text(phones.get(i).getAsJsonObject(), "location"))) {
                phones.remove(i);
            }
        }
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static JsonArray list(JsonObject owner, String key) {
        if (!owner.has(key)) {
            owner.add(key, new JsonArray());
        }
        return owner.getAsJsonArray(key);
    }

    void registerAccountRoutes(ReplacementServer server) {
        JsonObject ok = new JsonObject();
        // Transactions of one category (POSTED, AUTHORIZED: not yet posted, STATEMENTED), those of a statement when a date is given.
        accountRoute(server, "mobile/v2/account/retrieveTransactions", false, (s, account, request) -> {
            JsonArray found = new JsonArray();
            String statementDate = text(request, "statementDate");
            for (JsonElement e : list(account, "transactions")) {
                JsonObject tx = e.getAsJsonObject();
                if (tx.get("category").getAsString().equals(text(request, "category"))
                        && (statementDate == null || statementDate.equals(text(tx, "statementDate")))) {
                    found.add(tx);
                }
            }
            return ReplacementServer.Reply.ok(wrap("transactions", found));
        });
        accountRoute(server, "mobile/v1/account/retrieveTransactionDetails", false, (s, account, request) -> {
            for (JsonElement e : list(account, "transactions")) {
                JsonObject tx = e.getAsJsonObject();
                if (String.valueOf(text(tx, "postedDate")).equals(text(request, "tranDate"))
                        && tx.get("transTime").getAsString().equals(text(request, "transTime")) && tx.has("details")) {
                    return ReplacementServer.Reply.ok(tx.get("details"));
                }
            }
            return invalidTransient();
        });
        accountRoute(server, "mobile/v1/account/retrieveStatementHistory", false, (s, account, request) -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : list(account, "statements")) {
                String date = e.getAsJsonObject().get("statementDate").getAsString();
                if (date.compareTo(text(request, "minDate")) >= 0 && date.compareTo(text(request, "maxDate")) <= 0) {
                    found.add(e);
                }
            }
            JsonObject history = new JsonObject();
            history.add("historyItems", found);
            return ReplacementServer.Reply.ok(wrap("statementHistoryResponse", history));
        });
        // One statement as a PDF document, base64-encoded, named by the account and the statement date.
        accountRoute(server, "mobile/v1/account/retrieveStatement", false, (s, account, request) -> {
            for (JsonElement e : list(account, "statements")) {
                JsonObject statement = e.getAsJsonObject();
                if (statement.get("statementDate").getAsString().equals(text(request, "statementDate"))) {
                    JsonObject document = new JsonObject();
                    document.add("statementDate", statement.get("statementDate"));
                    document.addProperty("documentKey", "statement-" + text(statement, "statementDate"));
                    document.addProperty("encoding", "base64");
                    document.addProperty("data", java.util.Base64.getEncoder().encodeToString(statementPdf(statement)));
                    return ReplacementServer.Reply.ok(document);
                }
            }
            return invalidTransient();
        });
        // An account seeded with "commProfileError" stands for a back end that can't read the profile: 854 relaying that code.
        accountRoute(server, "mobile/v1/account/retrieveCommProfile", false, (s, account, request) -> account.has("commProfileError")
                ? dssError(text(account, "commProfileError")) : ReplacementServer.Reply.ok(account.get("commProfile")));
        accountRoute(server, "mobile/v1/account/updateAccount", false, (s, account, request) -> {
            JsonObject comm = account.getAsJsonObject("commProfile");
            if (request.has("eStatementEnrolmentState")) {
                comm.addProperty("eStatementEnrollmentState", text(request, "eStatementEnrolmentState"));
                comm.addProperty("isEstmtTermsConditionsAccepted", true);
                comm.addProperty("eStmtTermsConditionsVersion", text(request, "eStmtTermsConditionsVersion"));
            }
            if (request.has("eMarketingOptInState")) {
                comm.addProperty("eMarketingOptInState", text(request, "eMarketingOptInState"));
            }
            return ReplacementServer.Reply.ok(ok);
        });
        // Payment arrangements: each promise gets an id and stays editable until paid; the app sends no date, and a
        // promise is to be paid by the account's payment due date, as the arrangement screens show it, dated yyyy-MM-dd
        // as the app reads a promise's date.
        accountRoute(server, "mobile/v1/account/createPaymentPromises", false, (s, account, request) -> {
            // An account seeded with "promiseError" stands for a back end that refuses promises: 854 relaying that code.
            if (account.has("promiseError")) {
                ReplacementServer.Reply refused = ReplacementServer.Reply.error(400, "x-ctfs-err", "854");
                refused.headers.put("x-dss-err", text(account, "promiseError"));
                return refused;
            }
            JsonArray promises = list(account, "promises");
            for (JsonElement e : request.getAsJsonArray("promises")) {
                JsonObject promise = e.getAsJsonObject().deepCopy();
                promise.addProperty("id", "P" + (promises.size() + 1));
                promise.addProperty("editable", "Y");
                promise.addProperty("promisePaid", "N");
                if (!promise.has("promiseDate")) {
                    promise.addProperty("promiseDate", text(account.getAsJsonObject("statement"), "paymentDueDate").substring(0, 10));
                }
                promises.add(promise);
            }
            return ReplacementServer.Reply.ok(ok);
        });
        // An account seeded with "promiseLookupError" stands for a back end that can't read its promises: 854 relaying that code.
        accountRoute(server, "mobile/v1/account/retrievePaymentPromises", false, (s, account, request) -> account.has("promiseLookupError")
                ? dssError(text(account, "promiseLookupError")) : ReplacementServer.Reply.ok(wrap("promises", list(account, "promises"))));
        accountRoute(server, "mobile/v1/account/addTemporaryHold", false, (s, account, request) -> {
            account.getAsJsonObject("statement").addProperty("transientref_cardTempHold", true);
            return ReplacementServer.Reply.ok(ok);
        });
        accountRoute(server, "mobile/v1/account/removeTemporaryHold", false, (s, account, request) -> {
            account.getAsJsonObject("statement").addProperty("transientref_cardTempHold", false);
            return ReplacementServer.Reply.ok(ok);
        });
        accountRoute(server, "mobile/v1/account/reportLostStolen", false, (s, account, request) -> {
            account.getAsJsonObject("statement").addProperty("state", "LOST_STOLEN");
            account.add("lostStolenReason", request.get("reasonCode"));
            return ReplacementServer.Reply.ok(ok);
        });
        accountRoute(server, "mobile/v2/account/retrieveCardholder", false,
                (s, account, request) -> ReplacementServer.Reply.ok(account.get("cardholder")));
        // The cardholder's one e-mail: the profile's, and the one that the account's statements and alerts go to.
        accountRoute(server, "mobile/v1/account/l2/updateCardholderEmail", true, (s, account, request) -> {
            String today = java.time.LocalDate.now().toString();
            JsonObject profile = user(s.username).getAsJsonObject("profile");
            profile.add("emailAddress", request.get("emailAddress"));
            profile.addProperty("emailAddressMaintenanceDate", today);
            if (account.has("commProfile")) {
                account.getAsJsonObject("commProfile").add("destinationEmail", request.get("emailAddress"));
                account.getAsJsonObject("commProfile").addProperty("emailAddressMaintenanceDate", today);
            }
            if (account.has("alertContacts")) {
                account.getAsJsonObject("alertContacts").add("emailAddress", request.get("emailAddress"));
            }
            return ReplacementServer.Reply.ok(ok);
        });
        // PIN change: the old PIN must match (else 40903, the third wrong one in a row 42901: locked) and the new one
        // be four digits, else 40006 (PIN input invalid). The app asks no step-up before it (its PIN screen and the card's
        // manage screen start none, and the step-up screen leads back to no PIN change), so the signed-in session does.
        accountRoute(server, "mobile/v1/account/l2/updatePIN", false, (s, account, request) -> {
            String oldPin = decryptPin(text(request, "oldPINCipherText"));
            String newPin = decryptPin(text(request, "newPINCipherText"));
            int misses = account.has("pinMisses") ? account.get("pinMisses").getAsInt() : 0;
            if (misses >= 3 || !oldPin.equals(text(account, "pin"))) {
                account.addProperty("pinMisses", misses + 1);
                return dssError(misses + 1 >= 3 ? "42901" : "40903");
            }
            account.addProperty("pinMisses", 0);
            if (!newPin.matches("\\d{4}")) {
                ReplacementServer.Reply reply = ReplacementServer.Reply.error(400, "x-ctfs-err", "854");
                reply.headers.put("x-dss-err", "40006");
                return reply;
            }
            account.addProperty("pin", newPin);
            return ReplacementServer.Reply.ok(ok);
        });
        // Telephones on the cardholder record, each known by its location (PRIMARY, ALT1...).
        accountRoute(server, "mobile/v1/account/l2/updateCardholderTelephone", true, (s, account, request) -> {
            JsonArray phones = list(account.getAsJsonObject("cardholder"), "telephones");
            for (JsonElement e : request.getAsJsonArray("telephones")) {
                removePhone(phones, text(e.getAsJsonObject(), "location"));
                phones.add(e);
            }
            return ReplacementServer.Reply.ok(ok);
        });
        accountRoute(server, "mobile/v1/account/l2/deleteCardholderTelephone", true, (s, account, request) -> {
            JsonArray phones = list(account.getAsJsonObject("cardholder"), "telephones");
            for (JsonElement e : request.getAsJsonArray("telephones")) {
                removePhone(phones, text(e.getAsJsonObject(), "location"));
            }
            return ReplacementServer.Reply.ok(ok);
        });
        // An account seeded with "alertContactsError" stands for a back end that refuses the alert contacts (reading and
        // saving them, see BankProfileServer): 854 relaying that code.
        accountRoute(server, "mobile/v1/notifyme/retrieveAlertContacts", false, (s, account, request) -> account.has("alertContactsError")
                ? dssError(text(account, "alertContactsError")) : ReplacementServer.Reply.ok(BankProfileServer.alertContacts(account)));
        accountRoute(server, "mobile/v1/notifyme/retrieveAlertPreferences", false,
                (s, account, request) -> ReplacementServer.Reply.ok(account.get("alertPreferences")));
        accountRoute(server, "mobile/v1/notifyme/maintainAlertPreferences", false, (s, account, request) -> {
            // An account seeded with "alertPreferencesError" stands for a back end that refuses alert changes: 854 relaying it.
            if (account.has("alertPreferencesError")) {
                return dssError(text(account, "alertPreferencesError"));
            }
            // The app sends the action (ENROL, UNENROL); the account keeps the state it leads to.
            String state = text(request, "state");
            // UPDATE carries the edited alert preferences; they replace the stored ones.
            if ("UPDATE".equals(state)) {
                account.getAsJsonObject("alertPreferences").add("preferences", request.get("preferences"));
                return ReplacementServer.Reply.ok(ok);
            }
            account.getAsJsonObject("statement").addProperty("notifyMeEnrolmentState",
                    "ENROL".equals(state) ? "ENABLED" : "UNENROL".equals(state) ? "DISABLED" : state);
            return ReplacementServer.Reply.ok(ok);
        });
        accountRoute(server, "mobile/v1/payment/retrieveOneTimePmt", false,
                (s, account, request) -> ReplacementServer.Reply.ok(account.get("oneTimePayment")));
        // A one-time payment from the linked bank account: ADD or UPDATE schedules it, DELETE cancels it.
        accountRoute(server, "mobile/v1/payment/addUpdateOneTimePmt", false, (s, account, request) -> {
            JsonObject payment = account.getAsJsonObject("oneTimePayment");
            if ("DELETE".equals(text(request, "action"))) {
                payment.addProperty("enrolmentState", "NOT_ENROLLED");
                payment.remove("paymentDate");
                payment.remove("paymentAmt");
                return ReplacementServer.Reply.ok(ok);
            }
            if (!request.has("paymentAmt") || request.get("paymentAmt").getAsDouble() <= 0) {
                ReplacementServer.Reply reply = ReplacementServer.Reply.error(400, "x-ctfs-err", "854");
                reply.headers.put("x-dss-err", "40000");
                return reply;
            }
            payment.addProperty("enrolmentState", "ENROLLED");
            payment.addProperty("enrolmentDate", text(request, "paymentDate"));
            payment.add("paymentDate", request.get("paymentDate"));
            payment.add("paymentAmt", request.get("paymentAmt"));
            return ReplacementServer.Reply.ok(ok);
        });
        // Interac e-Transfer: a request opens a pending transfer that the bank's page completes.
        accountRoute(server, "mobile/v1/payment/requestEtransfer", false, (s, account, request) -> {
            JsonObject transfer = new JsonObject();
            String id = "ET" + (list(account, "etransfers").size() + 1001);
            transfer.addProperty("paymentId", id);
            transfer.add("transactionAmount", request.get("transactionAmount"));
            transfer.addProperty("status", "PENDING");
            list(account, "etransfers").add(transfer);
            JsonObject reply = new JsonObject();
            reply.addProperty("paymentId", id);
            reply.addProperty("redirectUrl", "interac/" + id);
            return ReplacementServer.Reply.ok(reply);
        });
        accountRoute(server, "mobile/v1/payment/retrieveEtransferDetails", false, (s, account, request) -> {
            for (JsonElement e : list(account, "etransfers")) {
                JsonObject transfer = e.getAsJsonObject();
                if (transfer.get("paymentId").getAsString().equals(text(request, "paymentId"))) {
                    JsonObject reply = new JsonObject();
                    reply.add("status", transfer.get("status"));
                    reply.addProperty("success", String.valueOf("COMPLETED".equals(text(transfer, "status"))));
                    return ReplacementServer.Reply.ok(reply);
                }
            }
            return invalidTransient();
        });
        accountRoute(server, "mobile/v1/event/recordEvent", false, (s, account, request) -> {
            list(account, "events").add(request);
            return ReplacementServer.Reply.ok(ok);
        });
        // The account's current offer: its first one not yet accepted or declined, in the single-offer form the app
        // reads (expiryDate, limitAmt for a CLI's raise); offerType NONE without one.
        accountRoute(server, "mobile/v2/offers/retrieveOffers", false, (s, account, request) -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("offerType", "NONE");
            for (JsonElement e : list(account, "offers")) {
                JsonObject offer = e.getAsJsonObject();
                if (offer.has("status")) continue;
                for (String key : new String[] {"offerType", "offerCode", "offerAmt", "promoCode"}) {
                    if (offer.has(key)) reply.add(key, offer.get(key));
                }
                if (offer.has("offerExpiryDate")) reply.add("expiryDate", offer.get("offerExpiryDate"));
                if (offer.has("creditLimitOffer")) reply.add("limitAmt", offer.get("creditLimitOffer"));
                // The older generation reads a CLI's raise and expiry from a nested cliOffer.
                if ("CLI".equalsIgnoreCase(text(offer, "offerType"))) {
                    JsonObject cliOffer = new JsonObject();
                    cliOffer.add("creditLimitOffer", offer.get("creditLimitOffer"));
                    cliOffer.add("offerExpiryDate", offer.get("offerExpiryDate"));
                    reply.add("cliOffer", cliOffer);
                }
                break;
            }
            return ReplacementServer.Reply.ok(reply);
        });
        // Accepting or declining an offer, found by its code or, for a credit limit increase (CLI), by its type.
        // An accepted CLI raises the limit and the available credit by the offered amount.
        accountRoute(server, "mobile/v2/offers/updateOffer", false,
                (s, account, request) -> updateOffer(account, request, text(request, "action")));
        // The older generation's form: offerType CLI and the answer in offerResponse, on the same offers.
        accountRoute(server, "mobile/v1/offers/updateOffer", false,
                (s, account, request) -> updateOffer(account, request, text(request, "offerResponse")));
    }

    ReplacementServer.Reply updateOffer(JsonObject account, JsonObject request, String action) {
        JsonObject ok = new JsonObject();
        for (JsonElement e : list(account, "offers")) {
            JsonObject offer = e.getAsJsonObject();
            boolean match = request.has("offerCode") ? String.valueOf(text(request, "offerCode")).equals(text(offer, "offerCode"))
                    : String.valueOf(text(request, "offerType")).equalsIgnoreCase(text(offer, "offerType"));
            if (match && !offer.has("status")) {
                offer.addProperty("status", action);
                if ("CLI".equalsIgnoreCase(text(offer, "offerType")) && "ACCEPT".equals(action)) {
                    JsonObject statement = account.getAsJsonObject("statement");
                    int raise = offer.get("creditLimitOffer").getAsInt();
                    for (String key : new String[] {"creditLimitAmt", "availableCreditAmt"}) {
                        double value = Double.parseDouble(text(statement, key)) + raise;
                        statement.addProperty(key, String.format(java.util.Locale.ROOT, "%.2f", value));
                    }
                }
                return ReplacementServer.Reply.ok(ok);
            }
        }
        return invalidTransient();
    }

    /** A one-page PDF that shows the statement's date and balance. */
    static byte[] statementPdf(JsonObject statement) {
        String text = "BT /F1 14 Tf 72 720 Td (Statement " + text(statement, "statementDate") + "  Balance $"
                + text(statement, "statementBalance") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                    + " /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    interface SessionRoute {
        ReplacementServer.Reply handle(Session session) throws Exception;
    }

    /** Runs the route for the session named by the bearer token, or answers 885 without one. */
    ReplacementServer.Reply signedIn(ReplacementServer.Call call, SessionRoute route) throws Exception {
        String auth = call.header("Authorization");
        Session session = auth == null || !auth.startsWith("Bearer ") ? null : sessions.get(auth.substring(7));
        if (session == null || session.expiresAt < System.currentTimeMillis()) {
            return ReplacementServer.Reply.error(401, "x-ctfs-err", "885");
        }
        if (session.challengeCode != null && !call.path.endsWith("OTC")) {
            return ReplacementServer.Reply.error(401, "x-ctfs-err", "888");
        }
        return route.handle(session);
    }

    JsonObject user(String username) {
        JsonElement user = username == null ? null : bank.getAsJsonObject("users").get(username);
        return user == null ? null : user.getAsJsonObject();
    }

    /** The account named by the request's transientReference, if the session's user owns it. */
    JsonObject account(Session s, JsonObject request) {
        JsonElement ref = request.get("transientReference");
        JsonElement account = ref == null ? null : bank.getAsJsonObject("accounts").get(ref.getAsString());
        if (account == null || !account.getAsJsonObject().get("owner").getAsString().equals(s.username)) {
            return null;
        }
        return account.getAsJsonObject();
    }

    /** An unknown or foreign transientReference: the back end's 40008 relayed as 854. */
    ReplacementServer.Reply invalidTransient() {
        ReplacementServer.Reply reply = ReplacementServer.Reply.error(400, "x-ctfs-err", "854");
        reply.headers.put("x-dss-err", "40008");
        return reply;
    }

    String newCode(String username) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        bank.getAsJsonObject("outbox").addProperty(username, code);
        return code;
    }

    ReplacementServer.Reply sendStepUpCode(Session s) {
        s.stepUpCode = newCode(s.username);
        s.wrongCodes = 0;
        JsonObject reply = new JsonObject();
        reply.addProperty("maskedPhone", "***-***-" + user(s.username).get("phone").getAsString().substring(6));
        return ReplacementServer.Reply.ok(reply);
    }

    ReplacementServer.Reply token(ReplacementServer.Call call) {
        String username = call.form("username");
        JsonObject user = user(username);
        if (user == null || !user.get("password").getAsString().equals(call.form("password"))) {
            return ReplacementServer.Reply.error(401, "x-ctfs-err", "881");
        }
        // A user seeded with "signInError" is refused with that code (880: its temporary password has expired, 882: used).
        if (user.has("signInError")) {
            return ReplacementServer.Reply.error(401, "x-ctfs-err", text(user, "signInError"));
        }
        // A user seeded with its own tokenTtlSeconds gets sessions of that length (one that ends while in use).
        int ttl = (user.has("tokenTtlSeconds") ? user : bank).get("tokenTtlSeconds").getAsInt();
        String token = UUID.randomUUID().toString();
        Session session = new Session(username, String.valueOf(call.header("device-id")), System.currentTimeMillis() + ttl * 1000L);
        sessions.put(token, session);
        String refreshToken = UUID.randomUUID().toString();
        refreshTokens.put(refreshToken, session);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", token);
        reply.addProperty("token_type", "Bearer");
        reply.addProperty("expires_in", ttl);
        reply.addProperty("refresh_token", refreshToken);
        return ReplacementServer.Reply.ok(reply);
    }
}
