package app.drm;

import drm.DrmInitData;

import androidx.media3.common.u_2;

import java.util.HashMap;

public final class DrmSessionHelper
{
    public final Object lock = new Object();

    /**
     * Callers never get a return value; every call ends by throwing.
     */
    public static ExoDrmSessionManager createSession(u_2.c_2 drmConfiguration)
    {
        new DrmInitData();
        new HashMap<>();
        // No session is built here; this always fails with a NullPointerException.
        throw null;
    }
}
