/*
 * Replacement for the configuration service of the older app generation (com.dratabex.triangle), part of the
 * replacement server (see ReplacementServer), at the paths of src/main/assets/New_EndPoint.json under the
 * legacy_base_url_ctc setting. State: stubs/data/legacy.json, "configurations" (configName, configValue), which the
 * forced-upgrade check reads, and "sessions", the live CIAM tokens (the JWT that the app sends as its bearer), which
 * sign-out ends (for a JWT of a CIAM-opened session, that session's "sid"); an unknown token is refused with 401
 * and {"errors": ["401"], "log-message"}.
 * "unverifiedAccounts" by CIAM uid (email, verificationEmailsSent): resendVerification/{uid} sends one more
 * verification email, an unknown uid is 404. "messages" by profile (the profileID header): the message centre's
 * rewardMessages and nonRewardMessages; "messageTemplates" by message id: the HTML body that
 * ciam/retrieveMessageDetail ({"objectIds": [id]}) answers as "messageTemplate" (404 for an unknown id). "loyaltyCards" by card number (extraValidation "Y" or "N") and "merges":
 * the merge of a loyalty card into the signed-in account (validateCreditCardAssociation gives the account's
 * association token, validateLoyalityCard checks the card, errCode 11 for an unknown one, merge records it). The
 * merge calls need a live session, as sign-out does; without one they answer 401 with errCode 33, the code of a
 * JWT that is no longer valid. "offers": the member's loyalty offers (hybris/offers/{language}), each with its
 * "details", as the offers tab and the home tab list them; "loyaltyTransactions": the loyalty card's recent
 * transactions (ciam/retrieveLoyaltyTransactions), as the cards tab lists them; hybris/activateOffer (form body
 * offerCodes=CODE[,CODE]) sets those offers' offerActivated to Y and answers "offers" [{offerCode, activated: Y, or N
 * for an unknown code}]. ciam/gigyaJWT takes the id_token of the
 * sign-in service (the Gigya stand-in's unsigned JWT: its "sub" is the account's UID, "email" its login) as the bearer,
 * refuses one that has expired or does not name an account (401, errCode 33), opens it as a session and answers the
 * access "token" (ciam/triangleId, in BankGateway, opens the session of a bank member's linked account instead, its
 * JWTs then count as live); ciam/accountProfile answers the session's CIAM profile: "accountProfiles" by email (firstName,
 * loyalty.cardNumber, ...) with the email and UID, or just those two for an account with no loyalty card linked.
 * ciam/checkLoyaltyId (sign-up's rewards card step, with a live session) answers the card's "accountStatus": VALID
 * for a card of "loyaltyCards" that no account profile has, ALREADY_LINKED_CARD for one an account has, NON_EXISTING
 * for any other number. ciam/linkLoyalty (sign-up, with a live session) links the member's loyalty card to the session's account, or a new
 * digital card when the number sent is all zeros: it records firstName, lastName and loyalty.cardNumber in that
 * account's "accountProfiles" entry and answers loyaltyResponse.loyaltyCard (cardNumber, marketingCDS[{cdsId,
 * cookieId, userName}]) and the account's new "loyalty". ciam/validateLoyaltyId (sign-up's holder-details step, with a
 * live session: loyaltyCardNumber, postalCode, dateOfBirth as the year) checks a VALID card's holder record in
 * "loyaltyCards" (postalCode, dateOfBirth); a match answers isError false with a message and records the card as the
 * session's in "validatedCards" (by token), a mismatch is 400 errCode 2672 with message "VALIDATION_FAILED|", and a
 * card that is not VALID answers its "validationStatus" (ALREADY_LINKED_CARD, NON_EXISTING). ciam/loyalty answers that validated card's holder record as "data" (loyaltyId,
 * the session's email, firstName, lastName, ...), 404 errCode 7 when the session validated none. ciam/linkLoyalty
 * without a loyaltyCardNumber links the session's validated card in its holder's name (400 errCode 11 if none or no
 * longer free). The answer of ciam/validateLoyaltyId also names the card's "lmsProfileId", and ciam/loyalty/{lmsProfileId}
 * answers as ciam/loyalty when the id is the validated card's. ciam/loyaltyCardLookup_dss (sign-up's Mastercard step,
 * with a live session as the bearer: dob yyyy-MM-dd, lastName, last4PAN, postalCode) finds the holder in
 * "creditCards" (all four must match, case and spaces aside) and answers its loyaltyCardNumber ({} for a Mastercard
 * with no loyalty card); no match is 404 {"statusCode": "40400", "log-message"}.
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
        server.route("ciam/retrieveMessageDetail", call -> {
            JsonArray ids = call.json().getAsJsonArray("objectIds");
            JsonObject templates = legacy.getAsJsonObject("messageTemplates");
            String id = ids == null || ids.size() == 0 ? "" : ids.get(0).getAsString();
            if (!templates.has(id)) {
                return new ReplacementServer.Reply(404, "{\"errCode\": \"404\"}");
            }
            JsonObject body = new JsonObject();
            body.addProperty("id", id);
            body.add("messageTemplate", templates.get(id));
            return ReplacementServer.Reply.ok(body);
        });
        server.route("hybris/offers/*", call -> {
            JsonObject body = new JsonObject();
            body.add("offers", legacy.get("offers"));
            return ReplacementServer.Reply.ok(body);
        });
        server.route("hybris/activateOffer", call -> {
            String codes = call.body == null ? "" : call.body.replaceFirst("^offerCodes=", "");
            JsonArray answered = new JsonArray();
            for (String code : codes.split(",")) {
                JsonObject result = new JsonObject();
                result.addProperty("offerCode", code);
                result.addProperty("activated", "N");
                for (com.google.gson.JsonElement offer : legacy.getAsJsonArray("offers")) {
                    if (offer.getAsJsonObject().get("offerCode").getAsString().equals(code)) {
                        offer.getAsJsonObject().addProperty("offerActivated", "Y");
                        result.addProperty("activated", "Y");
                    }
                }
                answered.add(result);
            }
            JsonObject body = new JsonObject();
            body.add("offers", answered);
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
        server.route("ciam/checkLoyaltyId", call -> {
            if (session(legacy, call) == null) {
                return new ReplacementServer.Reply(401, "{\"errCode\": \"33\"}");
            }
            JsonObject body = new JsonObject();
            body.addProperty("accountStatus", status(legacy, call.json().get("loyaltyCardNumber").getAsString()));
            return ReplacementServer.Reply.ok(body);
        });
        server.route("ciam/validateLoyaltyId", call -> {
            String token = session(legacy, call);
            if (token == null) {
                return new ReplacementServer.Reply(401, "{\"errCode\": \"33\"}");
            }
            JsonObject request = call.json();
            String number = request.has("loyaltyCardNumber") ? request.get("loyaltyCardNumber").getAsString() : "";
            String status = status(legacy, number);
            JsonObject card = legacy.getAsJsonObject("loyaltyCards").getAsJsonObject(number);
            if (!"VALID".equals(status)) {
                JsonObject body = new JsonObject();
                body.addProperty("validationStatus", status);
                return ReplacementServer.Reply.ok(body);
            }
            if (!(same(card, request, "postalCode") && same(card, request, "dateOfBirth"))) {
                return new ReplacementServer.Reply(400, "{\"errCode\": \"2672\", \"message\": \"VALIDATION_FAILED|\"}");
            }
            legacy.getAsJsonObject("validatedCards").addProperty(token, number);
            JsonObject body = new JsonObject();
            body.addProperty("isError", false);
            if (card.has("lmsProfileId")) {
                body.add("lmsProfileId", card.get("lmsProfileId"));
            }
            body.addProperty("message", "We found your Triangle Rewards card. Continue to link it to your account.");
            return ReplacementServer.Reply.ok(body);
        });
        ReplacementServer.Route loyaltyAccount = call -> {
            String token = session(legacy, call);
            JsonObject claims = token == null ? null : claims(token);
            if (claims == null) {
                return new ReplacementServer.Reply(401, "{\"errCode\": \"33\"}");
            }
            String number = legacy.getAsJsonObject("validatedCards").has(token)
                    ? legacy.getAsJsonObject("validatedCards").get(token).getAsString() : "";
            JsonObject card = legacy.getAsJsonObject("loyaltyCards").getAsJsonObject(number);
            String id = call.path.substring(call.path.indexOf("ciam/loyalty") + "ciam/loyalty".length()).replaceFirst("^/", "");
            if (card == null || !id.isEmpty() && !(card.has("lmsProfileId") && id.equals(card.get("lmsProfileId").getAsString()))) {
                return new ReplacementServer.Reply(404, "{\"errCode\": \"7\"}");
            }
            JsonObject data = card.deepCopy();
            data.addProperty("loyaltyId", number);
            data.addProperty("email", claims.get("email").getAsString());
            JsonObject body = new JsonObject();
            body.add("data", data);
            return ReplacementServer.Reply.ok(body);
        };
        server.route("ciam/loyalty", loyaltyAccount);
        server.route("ciam/loyalty/*", loyaltyAccount);
        server.route("ciam/loyaltyCardLookup_dss", call -> {
            if (session(legacy, call) == null) {
                return new ReplacementServer.Reply(401, "{\"statusCode\": \"401\", \"log-message\": \"no such session\"}");
            }
            JsonObject request = call.json();
            for (com.google.gson.JsonElement each : legacy.getAsJsonArray("creditCards")) {
                JsonObject card = each.getAsJsonObject();
                if (same(card, request, "last4PAN") && same(card, request, "lastName") && same(card, request, "dob")
                        && same(card, request, "postalCode")) {
                    JsonObject body = new JsonObject();
                    if (card.has("loyaltyCardNumber")) {
                        body.add("loyaltyCardNumber", card.get("loyaltyCardNumber"));
                    }
                    return ReplacementServer.Reply.ok(body);
                }
            }
            return new ReplacementServer.Reply(404, "{\"statusCode\": \"40400\", \"log-message\": \"no such card\"}");
        });
        server.route("ciam/linkLoyalty", call -> {
            String token = session(legacy, call);
            JsonObject claims = token == null ? null : claims(token);
            if (claims == null) {
                return new ReplacementServer.Reply(401, "{\"errCode\": \"33\"}");
            }
            JsonObject request = call.json();
            if (!request.has("loyaltyCardNumber")) {
                // No card sent: the card this session validated (ciam/validateLoyaltyId), in its holder's name.
                com.google.gson.JsonElement validated = legacy.getAsJsonObject("validatedCards").remove(token);
                if (validated == null || !"VALID".equals(status(legacy, validated.getAsString()))) {
                    return new ReplacementServer.Reply(400, "{\"errCode\": \"11\"}");
                }
                request = legacy.getAsJsonObject("loyaltyCards").getAsJsonObject(validated.getAsString()).deepCopy();
                request.add("loyaltyCardNumber", validated);
            }
            String number = request.get("loyaltyCardNumber").getAsString();
            if (number.matches("0+")) {
                number = "6362970" + String.format("%09d", (long) (Math.random() * 1_000_000_000L));
            }
            String email = claims.get("email").getAsString();
            JsonObject profiles = legacy.getAsJsonObject("accountProfiles");
            JsonObject profile = profiles.has(email) ? profiles.getAsJsonObject(email) : new JsonObject();
            profile.add("firstName", request.get("firstName"));
            profile.add("lastName", request.get("lastName"));
            JsonObject loyalty = new JsonObject();
            loyalty.addProperty("cardNumber", number);
            profile.add("loyalty", loyalty);
            profiles.add(email, profile);
            JsonObject marketing = new JsonObject();
            marketing.addProperty("cdsId", UUID.randomUUID().toString());
            marketing.addProperty("cookieId", UUID.randomUUID().toString());
            marketing.addProperty("userName", email);
            JsonObject card = new JsonObject();
            card.addProperty("cardNumber", number);
            card.add("marketingCDS", new JsonArray());
            card.getAsJsonArray("marketingCDS").add(marketing);
            JsonObject body = new JsonObject();
            body.add("loyalty", loyalty);
            body.add("loyaltyResponse", new JsonObject());
            body.getAsJsonObject("loyaltyResponse").add("loyaltyCard", card);
            return ReplacementServer.Reply.ok(body);
        });
        server.route("ciam/merge", call -> {
            if (session(legacy, call) == null) {
                return new ReplacementServer.Reply(401, "{\"errCode\": \"33\"}");
            }
            legacy.getAsJsonArray("merges").add(call.json());
            return ReplacementServer.Reply.ok(new JsonObject());
        });
    }

    /** VALID for a card of "loyaltyCards" that no account profile has, ALREADY_LINKED_CARD for one an account has, else NON_EXISTING. */
    private static String status(JsonObject legacy, String number) {
        String status = legacy.getAsJsonObject("loyaltyCards").has(number) ? "VALID" : "NON_EXISTING";
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> profile : legacy.getAsJsonObject("accountProfiles").entrySet()) {
            JsonObject loyalty = profile.getValue().getAsJsonObject().getAsJsonObject("loyalty");
            if (loyalty != null && number.equals(loyalty.get("cardNumber").getAsString())) {
                status = "ALREADY_LINKED_CARD";
            }
        }
        return status;
    }

    /** Whether the request's field matches the card holder's record (postal codes without spaces, any case). */
    private static boolean same(JsonObject card, JsonObject request, String field) {
        return card.has(field) && request.has(field) && card.get(field).getAsString().replace(" ", "")
                .equalsIgnoreCase(request.get(field).getAsString().replace(" ", ""));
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
