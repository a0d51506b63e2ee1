package com.dratabex.triangle.utils;

import com.android.volley.NetworkResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The loyalty API session: the DSS login token, server id, session id and session expiration
 * that each response carries in its headers, sent back with the next request.
 */
public final class NetworkUtils {

    public static String loginToken = "";
    public static String serverId = "";
    public static String sessionId = "";
    public static String sessionIdExpiration = "";

    private NetworkUtils() {
    }

    /** Keeps the session headers a response brings; headers it lacks keep their values. */
    public static void setHeaders(NetworkResponse response) {
        if (response == null || response.headers == null) {
            return;
        }
        Map<String, String> headers = response.headers;
        if (headers.get("ctc-dss-login-token") != null) {
            loginToken = headers.get("ctc-dss-login-token");
        }
        if (headers.get("ctc-dss-t8-srv-id") != null) {
            serverId = headers.get("ctc-dss-t8-srv-id");
        }
        if (headers.get("ctc-dss-session-id") != null) {
            sessionId = headers.get("ctc-dss-session-id");
        }
        if (headers.get("ctc-dss-session-expiration") != null) {
            sessionIdExpiration = headers.get("ctc-dss-session-expiration");
        }
    }

    /** The request headers of the loyalty API, with the session kept so far. */
    public static HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ctc-app-name", "triangle/mobile");
        headers.put("ctc-app-version", "1.0.0");
        headers.put("ctc-api-version", "v4");
        headers.put("ctc-dss-login-token", loginToken);
        headers.put("ctc-dss-t8-srv-id", serverId);
        headers.put("ctc-dss-session-id", sessionId);
        headers.put("ctc-dss-session-expiration", sessionIdExpiration);
        return headers;
    }

    /** Forgets the session, so the next request starts a new one. */
    public static void invalidateAPIHeaders() {
        loginToken = "";
        serverId = "";
        sessionId = "";
        sessionIdExpiration = "";
    }
}
