// Stand-in for the Gigya SDK's session credentials (the SDK is not served by a registry).
package com.gigya.android.sdk.session;

public class SessionInfo {
    private final String sessionSecret;
    private final String sessionToken;
    private final long expirationTime;

    public SessionInfo(String sessionSecret, String sessionToken) {
        this(sessionSecret, sessionToken, 0L);
    }

    /** expirationTime: milliseconds since the epoch, or 0 for a session that does not expire. */
    public SessionInfo(String sessionSecret, String sessionToken, long expirationTime) {
        this.sessionSecret = sessionSecret;
        this.sessionToken = sessionToken;
        this.expirationTime = expirationTime;
    }

    public String getSessionSecret() {
        return sessionSecret;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public boolean isValid() {
        return sessionSecret != null && sessionToken != null
                && (expirationTime == 0L || expirationTime > System.currentTimeMillis());
    }
}
