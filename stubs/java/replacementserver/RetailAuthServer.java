/*
 * Replacement for the retail sign-in endpoints (authorization/...) that the sign-in, two-factor and forced reset
 * screens call, part of the replacement server (see ReplacementServer). State: stubs/data/retail_auth.json, "users" by
 * email (password, UID, language, isVerified), which are also the accounts of the sign-in SDK's stand-in (Gigya: it
 * registers, verifies and resets them here, and "emailVerification" is its site's policy), and pending one-time codes
 * "otp" by vToken (code, email); sessions and remember-me tokens live in memory.
 *
 * Answers follow the sign-in service: a refused sign-in is HTTP 200 with statusCode/errorCode in the body (403042 for
 * a wrong login ID or password, 206002 with the site's registration token for an unverified account); a bad one-time
 * code is HTTP 400 with the code in the X-ErrorCode header; access/token takes a session token, or a JWT whose "sid" is
 * one; an unknown token is HTTP 401. registration/account/delete deletes the member that its bearer token names.
 * profile/preferences/communication records the member's e-mail choice ("preferences" by email: languages,
 * enableSubscription), the member named by the bearer token.
 */
package replacementserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class RetailAuthServer {

    private final JsonObject users;
    private final JsonObject otp;
    private final JsonObject preferences;
    /** Bearer tokens handed out at sign-in, to the email they belong to. */
    private final Map<String, String> tokens = new HashMap<>();

    private RetailAuthServer(ReplacementServer server) {
        JsonObject area = server.state("retail_auth");
        this.users = area.getAsJsonObject("users");
        this.otp = area.has("otp") ? area.getAsJsonObject("otp") : new JsonObject();
        if (!area.has("preferences")) {
            area.add("preferences", new JsonObject());
        }
        this.preferences = area.getAsJsonObject("preferences");
    }

    public static void register(ReplacementServer server) {
        if (server.state("retail_auth") == null) {
            return;
        }
        RetailAuthServer a = new RetailAuthServer(server);
        server.auth = a;
        server.route("authorization/signin/rba-tmx", a::signIn);
        server.route("authorization/signin/access/token", a::signInWithToken);
        server.route("authorization/signin/validate-otp-code", a::validateOtp);
        server.route("authorization/invalidate/password-updated", a::invalidatePassword);
        server.route("authorization/signout", call -> ReplacementServer.Reply.ok(new JsonObject()));
        server.route("registration/account/delete", a::deleteAccount);
        server.route("profile/preferences/communication", a::updatePreferences);
    }

    private ReplacementServer.Reply signIn(ReplacementServer.Call call) {
        JsonObject request = call.json();
        String email = request.has("loginID") ? request.get("loginID").getAsString() : "";
        JsonObject user = users.getAsJsonObject(email);
        String password = request.has("password") ? request.get("password").getAsString() : null;
        JsonObject body = new JsonObject();
        body.addProperty("callId", UUID.randomUUID().toString());
        if (user == null || !user.get("password").getAsString().equals(password)) {
            body.addProperty("statusCode", 403);
            body.addProperty("errorCode", 403042);
            body.addProperty("errorMessage", "Invalid LoginID");
            return ReplacementServer.Reply.ok(body);
        }
        if (!user.get("isVerified").getAsBoolean()) {
            body.addProperty("statusCode", 206);
            body.addProperty("errorCode", 206002);
            body.addProperty("errorMessage", "Account Pending Verification");
            body.addProperty("regToken", com.gigya.android.sdk.Gigya.pendingRegistration(email));
            return ReplacementServer.Reply.ok(body);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, email);
        JsonObject session = new JsonObject();
        session.addProperty("sessionToken", token);
        session.addProperty("sessionSecret", UUID.randomUUID().toString());
        session.addProperty("expires_in", "0");
        body.addProperty("statusCode", 200);
        body.addProperty("errorCode", 0);
        body.add("UID", user.get("UID"));
        body.addProperty("isActive", true);
        body.addProperty("isVerified", true);
        body.add("sessionInfo", session);
        return ReplacementServer.Reply.ok(body);
    }

    private ReplacementServer.Reply signInWithToken(ReplacementServer.Call call) {
        JsonObject request = call.json();
        String token = request.has("token") ? request.get("token").getAsString() : "";
        String email = member(token);
        if (email == null) {
            return ReplacementServer.Reply.error(401, "X-ErrorCode", "401");
        }
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.add("language", users.getAsJsonObject(email).get("language"));
        return ReplacementServer.Reply.ok(body);
    }

    /** The e-mail of the member that a call's bearer token names, or null. */
    String signedIn(ReplacementServer.Call call) {
        String bearer = call.header("Authorization");
        return bearer == null ? null : member(bearer.replaceFirst("^Bearer ", ""));
    }

    /** The member that a token names: a sign-in session token, or a JWT from the sign-in SDK (its "sid" claim is one). */
    private String member(String token) {
        String email = tokens.get(token);
        if (email == null && token.split("\\.").length >= 2) {
            JsonObject claims = com.google.gson.JsonParser.parseString(new String(
                    java.util.Base64.getUrlDecoder().decode(token.split("\\.")[1]), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            email = claims.has("sid") ? tokens.get(claims.get("sid").getAsString()) : null;
            // A session of the SDK's own account store names its member by e-mail.
            if (email == null && claims.has("email")) {
                email = claims.get("email").getAsString();
            }
        }
        return email;
    }

    /** Deletes the member that the bearer token names: the account and its sessions are gone; unknown is HTTP 401. */
    private ReplacementServer.Reply deleteAccount(ReplacementServer.Call call) {
        String bearer = call.header("Authorization");
        String email = bearer == null ? null : member(bearer.replaceFirst("^Bearer ", ""));
        if (email == null || !users.has(email)) {
            return ReplacementServer.Reply.error(401, "X-ErrorCode", "401");
        }
        users.remove(email);
        tokens.values().removeIf(email::equals);
        return ReplacementServer.Reply.ok(new JsonObject());
    }

    /** Records the e-mail choice of the member that the bearer token names; unknown is HTTP 401. */
    private ReplacementServer.Reply updatePreferences(ReplacementServer.Call call) {
        String bearer = call.header("Authorization");
        String email = bearer == null ? null : member(bearer.replaceFirst("^Bearer ", ""));
        if (email == null) {
            return ReplacementServer.Reply.error(401, "X-ErrorCode", "401");
        }
        preferences.add(email, call.json());
        return ReplacementServer.Reply.ok(new JsonObject());
    }

    private ReplacementServer.Reply validateOtp(ReplacementServer.Call call) {
        JsonObject request = call.json();
        String vToken = request.has("vToken") ? request.get("vToken").getAsString() : "";
        JsonObject pending = otp.getAsJsonObject(vToken);
        if (pending == null) {
            return ReplacementServer.Reply.error(400, "X-ErrorCode", "400006");
        }
        String code = request.has("code") ? request.get("code").getAsString() : "";
        if (!pending.get("code").getAsString().equals(code)) {
            return ReplacementServer.Reply.error(400, "X-ErrorCode", "400021");
        }
        otp.remove(vToken);
        String email = pending.get("email").getAsString();
        JsonObject user = users.getAsJsonObject(email);
        String token = UUID.randomUUID().toString();
        tokens.put(token, email);
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.add("UID", user.get("UID"));
        body.add("languages", user.get("language"));
        body.addProperty("token", token);
        body.addProperty("ttl", 900);
        return ReplacementServer.Reply.ok(body);
    }

    private ReplacementServer.Reply invalidatePassword(ReplacementServer.Call call) {
        String uid = call.json().has("UID") ? call.json().get("UID").getAsString() : "";
        for (Map.Entry<String, com.google.gson.JsonElement> e : users.entrySet()) {
            if (e.getValue().getAsJsonObject().get("UID").getAsString().equals(uid)) {
                tokens.values().removeIf(email -> email.equals(e.getKey()));
                return ReplacementServer.Reply.ok(new JsonObject());
            }
        }
        return ReplacementServer.Reply.error(404, "X-ErrorCode", "403005");
    }
}
