// Stand-in for the session-recording SDK's entry point (the SDK is not served by a registry).
// Nothing is recorded here, so no session cookie is ever made and the listeners are only kept.
package com.lanvotro.instrument;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LanvoTro {
    private static final List<SessionCookieOnChangeListener> listeners = new CopyOnWriteArrayList<>();

    private LanvoTro() {
    }

    public static void addSessionCookieOnChangeListener(SessionCookieOnChangeListener listener) {
        listeners.add(listener);
    }

    /** The SDK's OkHttp interceptor: nothing is recorded here, so each call passes through unchanged. */
    public static okhttp3.Interceptor getOkHttp3Interceptor() {
        return chain -> chain.proceed(chain.request());
    }

    /** Sends a custom event (an event id and its value) to the session: nothing is recorded here, so it is dropped. */
    public static void sendEvent(int eventId, String value) {
    }
}
