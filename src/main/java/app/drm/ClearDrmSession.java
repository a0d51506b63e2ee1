/*
 * A DRM session that does no DRM work and only reports an error given at construction. Acquire and
 * release do nothing, there is no crypto config, the scheme UUID is C.UUID_NIL, and no decoder is
 * asked to be secure. DrmSessionManager.DUMMY_MANAGER builds one for each format that carries DRM
 * data.
 */
package app.drm;

import androidx.annotation.Nullable;
import androidx.media3.common.C;

import androidx.media3.decoder.CryptoConfig;

import java.util.UUID;

public final class ClearDrmSession implements DrmSession
{
    public final DrmSession.DrmSessionException error;

    public ClearDrmSession(DrmSession.DrmSessionException error)
    {
        this.error = error;
    }

    @Override
    public final UUID getSchemeUuid()
    {
        return C.UUID_NIL;
    }

    @Override
    public final boolean isClearPlayback()
    {
        return false;
    }

    @Override
    public final void acquire(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher)
    {
    }

    @Override
    @Nullable
    public final DrmSession.DrmSessionException getError()
    {
        // Returns whatever was passed to the constructor, possibly null; the session never changes
        // it.
        return error;
    }

    @Override
    @Nullable
    public final CryptoConfig getCryptoConfig()
    {
        return null;
    }

    @Override
    public final void releaseSession(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher)
    {
    }

    @Override
    public final boolean requiresSecureDecoder(String mimeType)
    {
        return false;
    }

    @Override
    public final int getState()
    {
        return 1;
    }
}
