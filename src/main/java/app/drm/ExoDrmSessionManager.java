package app.drm;

import java.util.UUID;

public final class ExoDrmSessionManager implements DrmSessionManager
{
    public static final class UnsupportedDrmException extends Exception
    {
        /**
         * The message names the scheme UUID that the media does not support.
         */
        public UnsupportedDrmException(UUID uuid)
        {
            super("Media does not support uuid: " + uuid);
        }
    }

}
