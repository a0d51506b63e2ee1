/*
 * Tests whether a log session id equals the platform's LOG_SESSION_ID_NONE. A null id throws
 * NullPointerException.
 */
package playback.metrics;

import android.media.metrics.LogSessionId;

public final class LogSessionIds {
    public static boolean isNoneSessionId(LogSessionId id) {
        return id.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

}
