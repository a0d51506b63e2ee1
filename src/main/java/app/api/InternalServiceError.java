/*
 * Maps a numeric service error code to a fixed description string when the exception is built, and
 * passes the code itself unchanged to the parent exception. The constructor's switch puts several
 * codes onto one shared constant, and any code without a case gets the unknown label. The
 * description is worked out once and kept in a final field, so the getter never derives it again.
 */
package app.api;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * An {@link ApiErrorException} with a description for its error code.
 */
@Instrumented
public final class InternalServiceError extends ApiErrorException {

    /**
     * Codes 850 to 853 share one label, and the constructor reads only ERROR_CODE_850_DESC for
     * that group, so editing 851_DESC to 853_DESC alone does not change any constructed
     * description.
     */
    public static final int ERROR_CODE_850 = 850;
    public static final String ERROR_CODE_850_DESC = "CA_INTERNAL_ERROR";

    public static final int ERROR_CODE_851 = 851;
    public static final String ERROR_CODE_851_DESC = "CA_INTERNAL_ERROR";

    public static final int ERROR_CODE_852 = 852;
    public static final String ERROR_CODE_852_DESC = "CA_INTERNAL_ERROR";

    public static final int ERROR_CODE_853 = 853;
    public static final String ERROR_CODE_853_DESC = "CA_INTERNAL_ERROR";

    /**
     * The constructor gives 854 the value of ERROR_CODE_885_DESC, not this constant; the two hold
     * the same string.
     */
    public static final int ERROR_CODE_854 = 854;
    public static final String ERROR_CODE_854_DESC = "SERVICE_ERROR";

    public static final int ERROR_CODE_855 = 855;
    public static final String ERROR_CODE_855_DESC = "SERVICE_TIMEOUT";

    /**
     * 858, 860 and 875 all resolve through ERROR_CODE_858_DESC in the constructor.
     */
    public static final int ERROR_CODE_858 = 858;
    public static final String ERROR_CODE_858_DESC = "CA_INTERNAL_ERROR";

    public static final int ERROR_CODE_860 = 860;
    public static final String ERROR_CODE_860_DESC = "CA_INTERNAL_ERROR";

    public static final int ERROR_CODE_875 = 875;
    public static final String ERROR_CODE_875_DESC = "CA_INTERNAL_ERROR";

    public static final int ERROR_CODE_880 = 880;
    public static final String ERROR_CODE_880_DESC = "TEMP_PWD_EXPIRED";

    public static final int ERROR_CODE_881 = 881;
    public static final String ERROR_CODE_881_DESC = "INVALID_CREDENTIALS";

    public static final int ERROR_CODE_882 = 882;
    public static final String ERROR_CODE_882_DESC = "TEMP_PWD_USED";

    public static final int ERROR_CODE_883 = 883;
    public static final String ERROR_CODE_883_DESC = "ACCOUNT_LOCKOUT";

    public static final int ERROR_CODE_885 = 885;
    public static final String ERROR_CODE_885_DESC = "SERVICE_ERROR";

    public static final int ERROR_CODE_886 = 886;
    public static final String ERROR_CODE_886_DESC = "SESSION_ID_MISSING";

    public static final int ERROR_CODE_878 = 878;
    public static final String ERROR_CODE_878_DESC = "ACCOUNT_LOCKOUT";

    /**
     * 999 has no case of its own, so it reaches the default like any unlisted code; for example
     * new InternalServiceError(857) also yields "unknownError".
     */
    public static final int UNKNOWN_ERROR_CODE = 999;
    public static final String UNKNOWN_ERROR_CODE_DESC = "unknownError";


    /**
     * Description of the error
     */
    @Nullable
    private final String errorDescription;

    public InternalServiceError(int errorCode) {
        super(errorCode);

        // Cases are literal numbers, not the constants above, so changing a constant's value does
        // not change which code this switch matches. Example: 852 gives CA_INTERNAL_ERROR and 885
        // gives SERVICE_ERROR.
        switch (errorCode) {
            case 850:
            case 851:
            case 852:
            case 853:
                errorDescription = ERROR_CODE_850_DESC;
                break;

            case 854:
            case 885:
                errorDescription = ERROR_CODE_885_DESC;
                break;

            case 855:
                errorDescription = ERROR_CODE_855_DESC;
                break;

            case 858:
            case 860:
            case 875:
                errorDescription = ERROR_CODE_858_DESC;
                break;

            case 878:
                errorDescription = ERROR_CODE_878_DESC;
                break;

            case 886:
                errorDescription = ERROR_CODE_886_DESC;
                break;

            // Temporary password expired
            case 880:
                errorDescription = ERROR_CODE_880_DESC;
                break;

            // Invalid Credentials
            case 881:
                errorDescription = ERROR_CODE_881_DESC;
                break;

            // Temporary password used
            case 882:
                errorDescription = ERROR_CODE_882_DESC;
                break;

            // Account Locked
            case 883:
                errorDescription = ERROR_CODE_883_DESC;
                break;

            // Negative, zero and unlisted codes land here; every branch assigns a non-null
            // constant, so this constructor never leaves the description null.
            default:
                errorDescription = UNKNOWN_ERROR_CODE_DESC;
                break;
        }
    }

    @Override
    public int getErrorCode() {
        return super.getErrorCode();
    }

    @Nullable
    public String getErrorDescription() {
        return errorDescription;
    }
}
