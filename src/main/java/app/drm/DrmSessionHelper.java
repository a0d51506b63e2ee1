package app.drm;

import androidx.media3.common.DrmInitData;

import androidx.media3.common.MediaItem;

import java.util.HashMap;

public final class DrmSessionHelper
{
    public final Object lock = new Object();

    /**
     * Callers never get a return value; every call ends by throwing.
     */
    public static ExoDrmSessionManager createSession(MediaItem.DrmConfiguration drmConfiguration)
    {
        new DrmInitData();
        new HashMap<>();
        // No session is built here; this always fails with a NullPointerException.
        throw null;
    }
}
