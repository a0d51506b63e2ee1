/*
 * Replacement for the retail link-loyalty endpoints (check a loyalty card, validate a pending card, link a card to
 * the signed-in profile, fetch the linked card), part of the replacement server (see ReplacementServer).
 * State: stubs/data/loyaltycards.json, "cards": each card's number, accountStatus (a CardStatus name), postal code,
 * birth year, owner, province and lmsProfileId; the card fetched by its lmsProfileId carries its owner's address (the
 * province as the app's CA-XX code).
 *
 * The merge-card (DalviZo) endpoints move a second card into the member's account: the merge details, the merge
 * request for a new card number (a pending card asks for extra validation: "extraValidationRequest":"Y", and "data"
 * is the reference the next step sends back), the demographics check of that pending card (its postal code and birth
 * year) and the confirmation, which marks the card as linked.
 *
 * The member's profile (profile/profile, GET) is the signed-in member (the one the bearer token names: the seeded
 * "member", or another's entry in "members" by e-mail, made from its sign-in account; email, UID, languages, role,
 * mergeStatus and lmsProfileId, which a link sets to the linked card's for any but the seeded member, a card with none getting one) with the details, balance and loyalty block of the card linked to that lmsProfileId (with the
 * card's Triangle Select tsSubscriptionStatus and tsSubscriptionVersion, and its rewards card type "triangleType", when
 * it has them); no member answers HTTP 401. A profile update (PUT) keeps the member's CT Money redemption lock
 * ("ectmRedemptionLock", the rewards screen's redeem switch), which the profile's loyalty block then carries.
 *
 * An unknown card number answers HTTP 404 with the CDS error body {status, errCode, description and message:
 * "Loyalty Card Not Found"}; a link request for a card that is already linked answers 409 with errCode 00043.
 * With "sessionRefused" true the card check, the validation and a profile update (PUT profile/profile) answer HTTP 401,
 * as the service does to a member's token it refuses.
 * With "otpRequired" naming a one-time code still pending in the sign-in area (retail_auth "otp", by vToken) the card
 * check answers HTTP 403 with errCode 00242, the vToken and the code's otpEmail, until validate-otp-code has passed it.
 */
package replacementserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class LoyaltyCardServer {

    private final JsonObject area;
    private final ReplacementServer server;

    private LoyaltyCardServer(ReplacementServer server) {
        this.area = server.state("loyaltycards");
        this.server = server;
    }

    public static void register(ReplacementServer server) {
        if (server.state("loyaltycards") == null) {
            return;
        }
        LoyaltyCardServer s = new LoyaltyCardServer(server);
        server.route("link-loyalty/loyalty/check", s::check);
        server.route("link-loyalty/loyalty/validate", s::validate);
        server.route("link-loyalty/loyalty/link", s::link);
        server.route("link-loyalty/loyalty", s::linkedCard);
        server.route("link-loyalty/loyalty/merge", s::merge);
        server.route("link-loyalty/loyalty/merge/demographics", s::demographics);
        server.route("link-loyalty/loyalty/merge/confirm", s::confirmMerge);
        server.route("profile/profile", s::profile);
    }

    private JsonObject find(String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : area.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            if (card.has(field) && card.get(field).getAsString().equals(value)) {
                return card;
            }
        }
        return null;
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    private static ReplacementServer.Reply cdsError(int status, String errCode, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("status", String.valueOf(status));
        body.addProperty("errCode", errCode);
        body.addProperty("description", description);
        body.addProperty("message", description);
        return new ReplacementServer.Reply(status, body.toString());
    }

    private static ReplacementServer.Reply notFound() {
        return cdsError(404, "00004", "Loyalty Card Not Found");
    }

    /** The status of the card number sent. */
    private ReplacementServer.Reply check(ReplacementServer.Call call) {
        if (area.has("sessionRefused") && area.get("sessionRefused").getAsBoolean()) {
            return new ReplacementServer.Reply(401, "{\"status\":\"401\",\"message\":\"Unauthorized\"}");
        }
        String vToken = text(area, "otpRequired");
        JsonObject otp = vToken == null ? null : server.state("retail_auth").getAsJsonObject("otp").getAsJsonObject(vToken);
        if (otp != null) {
            JsonObject body = new JsonObject();
            body.addProperty("errCode", "00242");
            body.addProperty("vToken", vToken);
            body.add("otpEmail", otp.get("email"));
            return new ReplacementServer.Reply(403, body.toString());
        }
        JsonObject card = find("loyaltyCardNumber", text(call.json(), "loyaltyCardNumber"));
        if (card == null) {
            return notFound();
        }
        JsonObject body = new JsonObject();
        body.add("loyaltyCardNumber", card.get("loyaltyCardNumber"));
        body.add("accountStatus", card.get("accountStatus"));
        return ReplacementServer.Reply.ok(body);
    }

    /** VALID when the postal code (spaces and case aside) and, where sent, the birth date's year match the card. */
    private ReplacementServer.Reply validate(ReplacementServer.Call call) {
        if (area.has("sessionRefused") && area.get("sessionRefused").getAsBoolean()) {
            return new ReplacementServer.Reply(401, "{\"status\":\"401\",\"message\":\"Unauthorized\"}");
        }
        JsonObject request = call.json();
        JsonObject card = find("loyaltyCardNumber", text(request, "loyaltyCardNumber"));
        if (card == null) {
            return notFound();
        }
        String postalCode = text(request, "postalCode");
        String dateOfBirth = text(request, "dateOfBirth");
        boolean valid = postalCode != null
                && postalCode.replace(" ", "").equalsIgnoreCase(card.get("postalCode").getAsString())
                && (dateOfBirth == null || dateOfBirth.contains(card.get("birthYear").getAsString()));
        JsonObject body = new JsonObject();
        body.add("loyaltyCardNumber", card.get("loyaltyCardNumber"));
        body.addProperty("validationStatus", valid ? "VALID" : "INVALID");
        if (valid) {
            body.add("lmsProfileId", card.get("lmsProfileId"));
            body.add("firstName", card.get("firstName"));
            body.add("lastName", card.get("lastName"));
        }
        return ReplacementServer.Reply.ok(body);
    }

    /** Links the card: the request's owner details are kept and the card becomes ALREADY_LINKED_CARD. */
    private ReplacementServer.Reply link(ReplacementServer.Call call) {
        JsonObject request = call.json();
        JsonObject card = find("loyaltyCardNumber", text(request, "loyaltyCardNumber"));
        if (card == null) {
            return notFound();
        }
        if ("ALREADY_LINKED_CARD".equals(text(card, "accountStatus"))
                || "CANCELED_CARD".equals(text(card, "accountStatus"))) {
            return cdsError(409, "00043", "Loyalty Card Already Linked");
        }
        for (String field : new String[] {"firstName", "lastName", "birthYear", "languages", "gender"}) {
            if (request.has(field)) {
                card.add(field, request.get(field));
            }
        }
        card.addProperty("accountStatus", "ALREADY_LINKED_CARD");
        JsonObject member = member(call);
        if (member != null && member != area.getAsJsonObject("member")) {
            if (!card.has("lmsProfileId")) {
                card.addProperty("lmsProfileId", "LMS-" + text(card, "loyaltyCardNumber"));
            }
            member.add("lmsProfileId", card.get("lmsProfileId"));
        }
        return ReplacementServer.Reply.ok(linked(card));
    }

    /** The card linked to the profile given as lmsProfileId, with its owner's address (the province as CA-XX). */
    private ReplacementServer.Reply linkedCard(ReplacementServer.Call call) {
        JsonObject card = find("lmsProfileId", call.query("lmsProfileId"));
        if (card == null) {
            return notFound();
        }
        JsonObject body = linked(card);
        if (card.has("province")) {
            JsonObject address = new JsonObject();
            address.addProperty("province", "CA-" + text(card, "province"));
            address.add("postalCode", card.get("postalCode"));
            body.add("addresses", address);
        }
        return ReplacementServer.Reply.ok(body);
    }

    /** GET: the merge details (no card chosen yet); POST: the merge request for newLoyaltyCardNumber. */
    private ReplacementServer.Reply merge(ReplacementServer.Call call) {
        JsonObject body = new JsonObject();
        if (call.method.equals("GET")) {
            body.addProperty("allowMerge", "N");
            return ReplacementServer.Reply.ok(body);
        }
        JsonObject card = find("loyaltyCardNumber", text(call.json(), "newLoyaltyCardNumber"));
        if (card == null) {
            return notFound();
        }
        String status = text(card, "accountStatus");
        if (!"VALID".equals(status) && !"PENDING_CARD".equals(status)) {
            return cdsError(409, "00043", "Loyalty Card Cannot Be Merged");
        }
        body.add("newLoyaltyCardNumber", card.get("loyaltyCardNumber"));
        body.add("data", card.get("loyaltyCardNumber"));
        body.addProperty("extraValidationRequest", "PENDING_CARD".equals(status) ? "Y" : "N");
        body.addProperty("allowMerge", "PENDING_CARD".equals(status) ? "N" : "Y");
        return ReplacementServer.Reply.ok(body);
    }

    /** The pending card's postal code ("data", spaces aside) and birth year must match before it may be merged. */
    private ReplacementServer.Reply demographics(ReplacementServer.Call call) {
        JsonObject request = call.json();
        JsonObject card = find("loyaltyCardNumber", text(request, "postalCode"));
        if (card == null) {
            return notFound();
        }
        String postalCode = text(request, "data");
        boolean valid = postalCode != null
                && postalCode.replace(" ", "").equalsIgnoreCase(card.get("postalCode").getAsString())
                && card.get("birthYear").getAsString().equals(text(request, "yearOfBirth"));
        JsonObject body = new JsonObject();
        body.add("newLoyaltyCardNumber", card.get("loyaltyCardNumber"));
        body.add("data", card.get("loyaltyCardNumber"));
        body.addProperty("allowMerge", valid ? "Y" : "N");
        return ReplacementServer.Reply.ok(body);
    }

    /** Merges the card: it becomes linked to the member; answers whether it was merged. */
    private ReplacementServer.Reply confirmMerge(ReplacementServer.Call call) {
        JsonObject card = find("loyaltyCardNumber", text(call.json(), "newLoyaltyCardNumber"));
        boolean merged = card != null && !"ALREADY_LINKED_CARD".equals(text(card, "accountStatus"));
        if (merged) {
            card.addProperty("accountStatus", "ALREADY_LINKED_CARD");
        }
        return ReplacementServer.Reply.ok(new com.google.gson.JsonPrimitive(merged));
    }

    /** The signed-in member's profile, its card's details joined in. */
    private ReplacementServer.Reply profile(ReplacementServer.Call call) {
        if ("PUT".equals(call.method) && area.has("sessionRefused") && area.get("sessionRefused").getAsBoolean()) {
            return new ReplacementServer.Reply(401, "{\"status\":\"401\",\"message\":\"Unauthorized\"}");
        }
        JsonObject member = member(call);
        if (member == null) {
            return cdsError(401, "00001", "Unauthorized");
        }
        if ("PUT".equals(call.method) && call.json().has("ectmRedemptionLock")) {
            member.add("ectmRedemptionLock", call.json().get("ectmRedemptionLock"));
        }
        JsonObject card = find("lmsProfileId", text(member, "lmsProfileId"));
        JsonObject body = card == null ? new JsonObject() : linked(card);
        if (card != null && member.has("ectmRedemptionLock")) {
            body.getAsJsonObject("loyalty").add("ectmRedemptionLock", member.get("ectmRedemptionLock"));
        }
        for (String field : new String[] {"email", "UID", "languages", "role", "mergeStatus"}) {
            if (member.has(field)) {
                body.add(field, member.get(field));
            }
        }
        body.addProperty("signedIn", true);
        return ReplacementServer.Reply.ok(body);
    }

    /**
     * The member that the call's bearer token names: the seeded "member" when it names that one or none (no "member":
     * null); any other has its profile in "members" by e-mail, made from its sign-in account when first asked for.
     */
    private JsonObject member(ReplacementServer.Call call) {
        JsonObject member = area.getAsJsonObject("member");
        String email = server.auth == null ? null : server.auth.signedIn(call);
        if (email == null || member == null || email.equals(text(member, "email"))) {
            return member;
        }
        if (!area.has("members")) {
            area.add("members", new JsonObject());
        }
        JsonObject members = area.getAsJsonObject("members");
        if (!members.has(email)) {
            JsonObject user = server.state("retail_auth").getAsJsonObject("users").getAsJsonObject(email);
            JsonObject created = new JsonObject();
            created.addProperty("email", email);
            created.add("UID", user == null ? null : user.get("UID"));
            created.add("languages", user == null ? null : user.get("language"));
            created.addProperty("role", "AUTHORIZED");
            created.addProperty("mergeStatus", "NONE");
            members.add(email, created);
        }
        return members.getAsJsonObject(email);
    }

    private static JsonObject linked(JsonObject card) {
        JsonObject body = new JsonObject();
        for (String field : new String[] {"loyaltyCardNumber", "firstName", "lastName", "city", "province",
                "postalCode", "birthYear", "balance", "triangleBalance", "lmsProfileId", "triangleType"}) {
            if (card.has(field)) {
                body.add(field, card.get(field));
            }
        }
        JsonObject loyalty = new JsonObject();
        loyalty.add("id", card.get("lmsProfileId"));
        loyalty.add("cardNumber", card.get("loyaltyCardNumber"));
        for (String field : new String[] {"tsSubscriptionStatus", "tsSubscriptionVersion"}) {
            if (card.has(field)) {
                loyalty.add(field, card.get(field));
            }
        }
        body.add("loyalty", loyalty);
        return body;
    }
}
