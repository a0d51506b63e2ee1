/*
 * DrmSessionManager that forwards each of its three methods to DUMMY_MANAGER. A format with DRM
 * data therefore gets crypto type 1 and an already failed ClearDrmSession, while a plain format
 * gets type 0 and null. release and prepare keep the interface's empty defaults.
 */
package app.drm;

import playback.metrics.PlaybackSessionHolder;

import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;

import java.util.UUID;

public final class ExoDrmSessionManager implements DrmSessionManager
{
    public static final class UnsupportedDrmException extends Exception
    {
        public UnsupportedDrmException(UUID uuid)
        {
            // The UUID is appended by string concatenation, so a null UUID prints as "null".
            super("Media does not support uuid: " + uuid);
        }
    }

    // This manager holds no scheme and no media DRM, so it answers as the manager without DRM support.
    @Override
    public final void setPlayer(Looper looper, PlaybackSessionHolder playerId)
    {
        DUMMY_MANAGER.setPlayer(looper, playerId);
    }

    @Override
    public final int getCryptoType(Format format)
    {
        return DUMMY_MANAGER.getCryptoType(format);
    }

    @Override
    @Nullable
    public final DrmSession acquireSession(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format)
    {
        return DUMMY_MANAGER.acquireSession(eventDispatcher, format);
    }
}
