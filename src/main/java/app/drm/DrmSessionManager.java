/*
 * Contract for handing out DRM sessions per Format, with DUMMY_MANAGER as the built-in manager for
 * when no DRM scheme is available. setPlayer binds a looper and a playback session holder,
 * getCryptoType classifies a format, and acquireSession returns a session or null. prepare and
 * release default to doing nothing.
 */
package app.drm;

import playback.metrics.PlaybackSessionHolder;

import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;

public interface DrmSessionManager
{
    // Manager without DRM support: formats carrying DRM data get a session that has already failed.
    public static final DrmSessionManager DUMMY_MANAGER = new DrmSessionManager() {

        @Override
        public final int getCryptoType(Format format) {
            // Yields 1 for any format that has drmInitData and 0 otherwise; only the presence of
            // that data is checked, not its scheme.
            return format.drmInitData != null ? 1 : 0;
        }

        @Override
        public final void setPlayer(Looper looper, PlaybackSessionHolder playerId) {
        }

        @Override
        @Nullable
        public final DrmSession acquireSession(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
            if (format.drmInitData == null) {
                // A format without DRM data needs no session, so the caller gets null rather than
                // an error.
                return null;
            }
            // The session is created already failed, with reason REASON_UNSUPPORTED_SCHEME and
            // error code ERROR_CODE_DRM_SCHEME_UNSUPPORTED.
            return new ClearDrmSession(new DrmSession.DrmSessionException(new DrmSchemeException(DrmSchemeException.REASON_UNSUPPORTED_SCHEME), PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED));
        }
    };

    void setPlayer(Looper looper, PlaybackSessionHolder playerId);

    int getCryptoType(Format format);

    @Nullable
    DrmSession acquireSession(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format);

    public interface Releasable {
        /**
         * Shared instance whose release does nothing.
         */
        public static final NoOpReleasable NO_OP_RELEASABLE = new NoOpReleasable();


        void release();
    }

    default void release()
    {
    }

    default void prepare()
    {
    }


}
