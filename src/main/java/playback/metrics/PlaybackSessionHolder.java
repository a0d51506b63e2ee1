/*
 * Holds a session tag and, on API level S and above, a mutable box for the platform log session id
 * that starts as LOG_SESSION_ID_NONE. Below that level the box is null. Equality and hashing
 * combine the tag, the box and a per-instance lock object.
 */
package playback.metrics;

import android.media.metrics.LogSessionId;
import android.os.Build;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class PlaybackSessionHolder {
    @Nullable
    public final SessionData sessionData;
    @Nullable
    public final Object lock;
    public final String sessionTag;

    static {
        new PlaybackSessionHolder("");
    }

    public PlaybackSessionHolder(String sessionTag) {
        this.sessionTag = sessionTag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SessionData sessionData = new SessionData();
            sessionData.logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
            this.sessionData = sessionData;
        } else {
            this.sessionData = null;
        }
        this.lock = new Object();
    }

    /**
     * Synchronized on the holder. Below API level S, sessionData is null, so the getClass call
     * throws NullPointerException.
     */
    public final synchronized LogSessionId getSessionId() {
        SessionData sessionData = this.sessionData;
        sessionData.getClass();
        return sessionData.logSessionId;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PlaybackSessionHolder)) {
            return false;
        }

        PlaybackSessionHolder other = (PlaybackSessionHolder) o;

        // lock is a new Object for each instance and Object compares by identity, so two
        // separately built holders are never equal.
        return Objects.equals(sessionTag, other.sessionTag) && Objects.equals(sessionData, other.sessionData) && Objects.equals(lock, other.lock);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(sessionTag, sessionData, lock);
    }


    public static final class SessionData {
        public LogSessionId logSessionId;

        public SessionData() {
        }
    }
}
