/*
 * Replacement for the configuration service of the older app generation (com.dratabex.triangle), part of the
 * replacement server (see ReplacementServer), at the paths of src/main/assets/New_EndPoint.json under the
 * legacy_base_url_ctc setting. State: stubs/data/legacy.json, "configurations" (configName, configValue), which the
 * forced-upgrade check reads, and "sessions", the live CIAM tokens (the JWT that the app sends as its bearer), which
 * sign-out ends (for a JWT of a CIAM-opened session, that session's "sid"); an unknown token is refused with 401
 * and {"errors": ["401"], "log-message"}.
 * "unverifiedAccounts" by CIAM uid (email, verificationEmailsSent): resendVerification/{uid} sends one more
 * verification email, an unknown uid is 404. "messages" by profile (the profileID header): the message centre's
 * rewardMessages and nonRewardMessages. "loyaltyCards" by card number (extraValidation "Y" or "N") and "merges":
 * the merge of a loyalty card into the signed-in account (validateCreditCardAssociation gives the account's
 * association token, validateLoyalityCard checks the card, errCode 11 for an unknown one, merge records it). The
 * merge calls need a live session, as sign-out does; without one they answer 401 with errCode 33, the code of a
 * JWT that is no longer valid. "offers": the member's loyalty offers (hybris/offers/{language}), each with its
 * "details", as the offers tab and the home tab list them; "loyaltyTransactions": the loyalty card's recent
 * transactions (ciam/retrieveLoyaltyTransactions), as the cards tab lists them. ciam/gigyaJWT takes the id_token of the
 * sign-in service (the Gigya stand-in's unsigned JWT: its "sub" is the account's UID, "email" its login) as the bearer,
 * refuses one that has expired or does not name an account (401, errCode 33), opens it as a session and answers the
 * access "token" (ciam/triangleId, in BankGateway, opens the session of a bank member's linked account instead, its
 * JWTs then count as live); ciam/accountProfile answers the session's CIAM profile: "accountProfiles" by email (firstName,
 * loyalty.cardNumber, ...) with the email and UID, or just those two for an account with no loyalty card linked.
 */
package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.UUID;

public final class LegacyServer {

    public static void register(ReplacementServer server) {
        JsonObject legacy = server.state("legacy");
        if (legacy == null) {
            return;
        }
        server.route("ciam/retrieveConfigurations", call -> {
            JsonObject body = new JsonObject();
            body.add("configurations", legacy.get("configurations"));
            return ReplacementServer.Reply.ok(body);
        });
        server.route("ciam/signOut", call -> {
            String token = session(legacy, call);
            if (token == null) {
                return new ReplacementServer.Reply(401, "{\"errors\": [\"401\"], \"log-message\": \"no such session\"}");
            }
            legacy.getAsJsonArray("sessions").remove(new JsonPrimitive(token));
            JsonObject claims = claims(token);
            legacy.getAsJsonArray("sessions").remove(claims == null ? null : claims.get("sid"));
            return ReplacementServer.Reply.ok(new JsonObject());
        });
        server.route("ciam/resendVerification/*", call -> {
            String uid = call.path.substring(call.path.lastIndexOf('/') + 1);
            JsonObject account = legacy.getAsJsonObject("unverifiedAccounts").getAsJsonObject(uid);
            if (account == null) {
                return new ReplacementServer.Reply(404, "{\"errors\": [\"404\"], \"log-message\": \"no such account\"}");
            }
            account.addProperty("verificationEmailsSent", account.get("verificationEmailsSent").getAsInt() + 1);
            return ReplacementServer.Reply.ok(new JsonObject());
        });
        server.route("ciam/retrieveMessages", call -> {
            JsonObject inbox = legacy.getAsJsonObject("messages").getAsJsonObject(String.valueOf(call.header("profileID")));
            JsonObject body = new JsonObject();
            body.add("rewardMessages", inbox == null ? new JsonArray() : inbox.get("rewardMessages"));
            body.add("nonRewardMessages", inbox == null ? new JsonArray() : inbox.get("nonRewardMessages"));
            body.addProperty("lastAccessDateTime", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            return ReplacementServer.Reply.ok(body);
        });
        server.route("hybris/offers/*", call -> {
            JsonObject body = new JsonObject();
            body.add("offers", legacy.get("offers"));
            return ReplacementServer.Reply.ok(body);
        });
        server.route("ciam/retrieveLoyaltyTransactions", call -> {
            JsonObject body = new JsonObject();
            body.add("transactions", legacy.get("loyaltyTransactions"));
            return ReplacementServer.Reply.ok(body);
        });
        server.route("ciam/validateCreditCardAssociation", call -> {
            String token = session(legacy, call);
            if (token == null) {
                return new ReplacementServer.Reply(401, "{\"errCode\": \"33\"}");
            }
            JsonObject body = new JsonObject();
            body.addProperty("data", "association:" + token);
            return ReplacementServer.Reply.ok(body);
        });
        server.route("ciam/validateLoyalityCard", call -> {
            if (session(legacy, call) == null) {
                return new ReplacementServer.Reply(401, "{\"errCode\": \"33\"}");
            }
            JsonObject request = call.json();
            String number = request.has("newLoyaltyCardNumber") ? request.get("newLoyaltyCardNumber").getAsString() : "";
            JsonObject card = legacy.getAsJsonObject("loyaltyCards").getAsJsonObject(number);
            if (card == null) {
                return new ReplacementServer.Reply(400, "{\"errCode\": \"11\"}");
            }
            JsonObject body = new JsonObject();
            body.add("extraValidationRequest", card.get("extraValidation"));
            body.addProperty("data", "merge:" + number + ":" + request.get("data").getAsString());
            return ReplacementServer.Reply.ok(body);
        });
        server.route("ciam/gigyaJWT", call -> {
            String jwt = String.valueOf(call.header("Authorization")).replaceFirst("^Bearer ", "");
            if (claims(jwt) == null) {
                return new ReplacementServer.Reply(401, "{\"errCode\": \"33\"}");
            }
            legacy.getAsJsonArray("sessions").add(jwt);
            JsonObject body = new JsonObject();
            body.addProperty("token", UUID.randomUUID().toString());
            return ReplacementServer.Reply.ok(body);
        });
        server.route("ciam/accountProfile", call -> {
            String token = session(legacy, call);
            JsonObject claims = token == null ? null : claims(token);
            if (claims == null) {
                return new ReplacementServer.Reply(401, "{\"errCode\": \"33\"}");
            }
            String email = claims.get("email").getAsString();
            JsonObject seeded = legacy.getAsJsonObject("accountProfiles").getAsJsonObject(email);
            JsonObject profile = seeded == null ? new JsonObject() : seeded.deepCopy();
            profile.addProperty("email", email);
            profile.addProperty("UID", claims.get("sub").getAsString());
            return ReplacementServer.Reply.ok(profile);
        });
        server.route("ciam/merge", call -> {
            if (session(legacy, call) == null) {
                return new ReplacementServer.Reply(401, "{\"errCode\": \"33\"}");
            }
            legacy.getAsJsonArray("merges").add(call.json());
            return ReplacementServer.Reply.ok(new JsonObject());
        });
    }

    /** The claims of a sign-in service JWT that has not expired and names an account, or null. */
    private static JsonObject claims(String jwt) {
        String[] parts = jwt.split("\\.");
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            boolean live = claims.get("exp").getAsLong() > System.currentTimeMillis() / 1000;
            return live && claims.has("email") && claims.get("sub").isJsonPrimitive() ? claims : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The live session whose token the call carries as its bearer, or null: a token opened here, or a JWT of a
     * sign-in service session ("sid") that CIAM opened itself (the bank sign-in, ciam/triangleId).
     */
    private static String session(JsonObject legacy, ReplacementServer.Call call) {
        String auth = call.header("Authorization");
        String token = auth == null ? "" : auth.replaceFirst("^Bearer ", "");
        JsonArray live = legacy.getAsJsonArray("sessions");
        JsonObject claims = claims(token);
        return live.contains(new JsonPrimitive(token)) || claims != null && live.contains(claims.get("sid")) ? token : null;
    }
}
