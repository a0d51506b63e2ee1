/*
 * Replacement for the wallet service of the older app generation (com.dratabex.trianglelib), part of the
 * replacement server (see ReplacementServer), under mobile/mobileapp/v1.0. State: stubs/data/wallet.json, "users"
 * by user name (password, walletId, status, walletCreateTimeStamp); sessions live in memory.
 *
 * The wallet protocol answers every call with HTTP 200: the "responseCode" header is 0 on success and the error
 * code otherwise, with {"errorCode", "errorMessage"} as the body. A successful sign-in opens a session whose id
 * travels in the "sessionID" header both ways. Codes: 1001 wrong user name or password, 1002 no live session,
 * 303 the wallet is locked (a user whose status is LOCKED cannot sign in).
 */
package replacementserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class WalletServer {

    static final String BASE = "mobile/mobileapp/v1.0/";

    private final JsonObject wallet;
    /** Live sessions: session id to user name. */
    private final Map<String, String> sessions = new HashMap<>();

    private WalletServer(ReplacementServer server) {
        this.wallet = server.state("wallet");
    }

    public static void register(ReplacementServer server) {
        if (server.state("wallet") == null) {
            return;
        }
        WalletServer w = new WalletServer(server);
        server.route(BASE + "wallet/signIn", w::signIn);
        server.route(BASE + "user/logoff", w::logoff);
    }

    private ReplacementServer.Reply signIn(ReplacementServer.Call call) {
        JsonObject request = call.json();
        String userName = request.has("userName") ? request.get("userName").getAsString() : "";
        JsonObject user = wallet.getAsJsonObject("users").getAsJsonObject(userName);
        String password = request.has("password") ? request.get("password").getAsString() : null;
        if (user == null || !user.get("password").getAsString().equals(password)) {
            return error(1001, "Invalid user name or password.");
        }
        if ("LOCKED".equals(user.get("status").getAsString())) {
            return error(303, "Your wallet is locked.");
        }
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, userName);
        JsonObject body = new JsonObject();
        body.add("walletId", user.get("walletId"));
        body.add("status", user.get("status"));
        body.add("walletCreateTimeStamp", user.get("walletCreateTimeStamp"));
        ReplacementServer.Reply reply = success(body);
        reply.headers.put("sessionID", sessionId);
        return reply;
    }

    private ReplacementServer.Reply logoff(ReplacementServer.Call call) {
        String sessionId = call.header("sessionID");
        if (sessionId == null || sessions.remove(sessionId) == null) {
            return error(1002, "Your session has expired. Please sign in again.");
        }
        return success(new JsonObject());
    }

    private static ReplacementServer.Reply success(JsonObject body) {
        ReplacementServer.Reply reply = ReplacementServer.Reply.ok(body);
        reply.headers.put("responseCode", "0");
        return reply;
    }

    private static ReplacementServer.Reply error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("errorCode", code);
        body.addProperty("errorMessage", message);
        ReplacementServer.Reply reply = ReplacementServer.Reply.ok(body);
        reply.headers.put("responseCode", String.valueOf(code));
        return reply;
    }
}
