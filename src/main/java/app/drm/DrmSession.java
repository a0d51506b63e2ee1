/*
 * Contract for a DRM session. Callers can read its state, error, crypto config and scheme UUID,
 * and call acquire and releaseSession, each of which takes an optional EventDispatcher.
 */
package app.drm;

import androidx.annotation.Nullable;

import androidx.media3.decoder.CryptoConfig;

import java.io.IOException;
import java.util.UUID;

public interface DrmSession
{
    /**
     * IOException that keeps the cause together with an int errorCode; DUMMY_MANAGER fills it with
     * PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED.
     */
    public static class DrmSessionException extends IOException
    {
        public final int errorCode;

        public DrmSessionException(Throwable cause, int errorCode)
        {
            super(cause);
            this.errorCode = errorCode;
        }
    }

    @Nullable
    DrmSessionException getError();

    int getState();

    default boolean isClearPlayback()
    {
        return false;
    }

    @Nullable
    CryptoConfig getCryptoConfig();

    UUID getSchemeUuid();

    void acquire(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher);

    void releaseSession(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher);

    boolean requiresSecureDecoder(String mimeType);
}
