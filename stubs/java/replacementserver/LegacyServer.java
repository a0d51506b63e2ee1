/*
 * Replacement for the configuration service of the older app generation (com.dratabex.triangle), part of the
 * replacement server (see ReplacementServer), at the paths of src/main/assets/New_EndPoint.json under the
 * legacy_base_url_ctc setting. State: stubs/data/legacy.json, "configurations" (configName, configValue), which the
 * forced-upgrade check reads, and "sessions", the live CIAM tokens (the JWT that the app sends as its bearer), which
 * sign-out ends; an unknown token is refused with 401 and {"errors": ["401"], "log-message"}.
 */
package replacementserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
            String auth = call.header("Authorization");
            JsonPrimitive token = new JsonPrimitive(auth == null ? "" : auth.replaceFirst("^Bearer ", ""));
            if (!legacy.getAsJsonArray("sessions").remove(token)) {
                return new ReplacementServer.Reply(401, "{\"errors\": [\"401\"], \"log-message\": \"no such session\"}");
            }
            return ReplacementServer.Reply.ok(new JsonObject());
        });
    }
}
