/*
 * Abstract IOException base holding an int error code, whose localized message is always
 * SESSION_EXPIRED.
 */
package app.api;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;

@Instrumented
public abstract class SessionExpiredException extends IOException {
    public static final String UNAUTHORIZED_ERROR_DESC = "SESSION_EXPIRED";
    private final int errorCode;

    public SessionExpiredException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Only getLocalizedMessage is overridden; getMessage still returns null because no message
     * reaches the IOException constructor.
     */
    @Override
    public String getLocalizedMessage() {
        return UNAUTHORIZED_ERROR_DESC;
    }
}
