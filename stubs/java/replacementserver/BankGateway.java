/*
 * Replacement for the bank gateway's endpoints (the CA MAS gateway and the card bank's mobile API), part of the
 * replacement server (see ReplacementServer). State: stubs/data/bank.json, "users" by username (password, status,
 * tfa, profile) and "accounts" by transientReference (owner, statement). Errors travel as the real gateway sends
 * them: an HTTP error status with the code in the x-ctfs-err header (854 relays a back-end code in x-dss-err).
 *
 * Sign-in is the OAuth password grant on auth/oauth/v2/token (form fields username, password; an X-OTP header
 * carries a 2FA code). A wrong password is 881. A user with "tfa" signing in from a device whose device-id header
 * is not yet trusted gets 888 and a new six-digit code in the outbox (state "outbox", by username: the SMS
 * the user would receive); the same call with X-OTP set to that code trusts the device, a wrong code is 889.
 * Mobile endpoints need "Authorization: Bearer <token>" from a live, unexpired session, else 885 (session expired).
 * L2 step-up: mobile/initiateL2Stepup sends a code to the outbox, mobile/resendL2OTC a new one, mobile/validateL2OTC
 * checks {"code"}: 897 when wrong, 898 when none is pending; a valid code raises the session to level 2.
 */
package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class BankGateway {

    /** A signed-in user's session, by access token. */
    static final class Session {
        final String username;
        final long expiresAt;
        boolean level2;
        String stepUpCode;

        Session(String username, long expiresAt) {
            this.username = username;
            this.expiresAt = expiresAt;
        }
    }

    private final JsonObject bank;
    private final Map<String, Session> sessions = new HashMap<>();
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
            return ReplacementServer.Reply.ok(new JsonObject());
        }));
        server.route("mobile/checkTMX", call -> g.signedIn(call, s -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("tmxStatus", call.header("sessionid") == null ? "REVIEW" : "PASS");
            return ReplacementServer.Reply.ok(reply);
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
        server.route("mobile/initiateL2Stepup", call -> g.signedIn(call, s -> g.sendStepUpCode(s)));
        server.route("mobile/resendL2OTC", call -> g.signedIn(call, s -> g.sendStepUpCode(s)));
        server.route("mobile/validateL2OTC", call -> g.signedIn(call, s -> {
            if (s.stepUpCode == null) {
                return ReplacementServer.Reply.error(400, "x-ctfs-err", "898");
            }
            if (!s.stepUpCode.equals(call.json().get("code").getAsString())) {
                return ReplacementServer.Reply.error(400, "x-ctfs-err", "897");
            }
            s.stepUpCode = null;
            s.level2 = true;
            return ReplacementServer.Reply.ok(new JsonObject());
        }));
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
        String device = String.valueOf(call.header("device-id"));
        if (!user.has("trustedDevices")) {
            user.add("trustedDevices", new JsonArray());
        }
        JsonArray trusted = user.getAsJsonArray("trustedDevices");
        if (user.has("tfa") && user.get("tfa").getAsBoolean() && !trusted.contains(new com.google.gson.JsonPrimitive(device))) {
            String otp = call.header("X-OTP");
            if (otp == null) {
                newCode(username);
                return ReplacementServer.Reply.error(401, "x-ctfs-err", "888");
            }
            JsonElement sent = bank.getAsJsonObject("outbox").get(username);
            if (sent == null || !sent.getAsString().equals(otp)) {
                return ReplacementServer.Reply.error(401, "x-ctfs-err", "889");
            }
            bank.getAsJsonObject("outbox").remove(username);
            trusted.add(device);
        }
        int ttl = bank.get("tokenTtlSeconds").getAsInt();
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(username, System.currentTimeMillis() + ttl * 1000L));
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", token);
        reply.addProperty("token_type", "Bearer");
        reply.addProperty("expires_in", ttl);
        reply.addProperty("refresh_token", UUID.randomUUID().toString());
        return ReplacementServer.Reply.ok(reply);
    }
}
