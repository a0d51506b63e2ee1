// Stand-in for the session-recording SDK's cookie listener (the SDK is not served by a registry).
package com.lanvotro.instrument;

/** Told when the recorder's session or user cookie changes. */
public interface SessionCookieOnChangeListener {
    void onChange(String sessionIdCookie, String userIdCookie);
}
