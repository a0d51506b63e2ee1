/*
 * Checked exception that tags a DRM scheme failure with an int reason, REASON_UNSUPPORTED_SCHEME
 * or REASON_INSTANTIATION_ERROR, and can wrap the underlying exception as its cause.
 */
package app.drm;

public final class DrmSchemeException extends Exception
{
    public static final int REASON_INSTANTIATION_ERROR = 2;
    public static final int REASON_UNSUPPORTED_SCHEME = 1;

    public final int reason;

    public DrmSchemeException(int reason)
    {
        this.reason = reason;
    }

    public DrmSchemeException(int reason, Exception exc)
    {
        super(exc);
        this.reason = reason;
    }
}
