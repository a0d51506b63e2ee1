/*
 * Holds a key-value store and a mutable paused flag for session tracking. Also defines
 * SessionData, an immutable value with a session's start and end times in milliseconds and whether
 * it is the initial session.
 */
package lifecycle;

import com.newrelic.agent.android.instrumentation.Instrumented;

import services.KeyValueStore;

@Instrumented
public final class SessionTracker {
    public boolean paused;
    public final KeyValueStore storage;

    public SessionTracker(KeyValueStore storage) {
        super();
        this.storage = storage;
    }

    @Instrumented
    public static final class SessionData {
        public final long endMillis;
        public final boolean isInitialSession;
        public final long startMillis;

        public SessionData(boolean isInitialSession, long startMillis, long endMillis) {
            super();
            this.startMillis = startMillis;
            this.endMillis = endMillis;
            this.isInitialSession = isInitialSession;
        }
    }
}
