package app.api;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A {@link SessionExpiredException} with a description for its error code.
 */
@Instrumented
public final class SessionExpiredError extends SessionExpiredException {

    /**
     * The error code for an expired session
     */
    public static final int UNAUTHORIZED_ERROR_CODE = 885;

    /**
     * Unauthorized error description
     */
    public static final String UNAUTHORIZED_ERROR_DESC = "SESSION_EXPIRED";

    /**
     * Other (not specified) error description
     */
    public static final String ERROR_UNKNOWN_ERROR_DESC = "APIunknownError";

    /**
     * Description of the error
     */
    @Nullable
    private final String errorDescription;

    /**
     * Only 885 maps to "SESSION_EXPIRED"; any other code, including 0 or a negative, gets
     * "APIunknownError". The code reaches the superclass unchanged.
     */
    public SessionExpiredError(int errorCode) {
        super(errorCode);

        switch (errorCode) {
            case UNAUTHORIZED_ERROR_CODE:
                errorDescription = UNAUTHORIZED_ERROR_DESC;
                break;

            default:
                errorDescription = ERROR_UNKNOWN_ERROR_DESC;
                break;
        }
    }

    @Override
    public int getErrorCode() {
        return super.getErrorCode();
    }

    /**
     * Never null after construction, despite the annotation.
     */
    @Nullable
    public String getErrorDescription() {
        return errorDescription;
    }

}
