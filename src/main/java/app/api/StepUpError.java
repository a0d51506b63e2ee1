/*
 * Turns a step-up or one-time-code error code into a description string when the exception is
 * built, and passes the code unchanged to the parent exception. The constructor switches on the
 * constants declared here and maps most codes to their own description. Two profile-not-found
 * codes share one description, and any code without a case, including ERROR_CODE_UNKNOWN_ERROR,
 * gets ERROR_UNKNOWN_ERROR_DESC. The result is stored once in a final field and read back through
 * getErrorDescription.
 */
package app.api;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class StepUpError extends CardServiceException {

    public static final int ERROR_CODE_ACCOUNT_LOCKOUT_FAILED_OTC = 893;
    public static final String ERROR_CODE_ACCOUNT_LOCKOUT_FAILED_OTC_DESC = "ACCOUNT_LOCKOUT_FAILED_OTC";

    public static final int ERROR_CODE_EMAIL_ADDRESS_NOT_TENURED = 891;
    public static final String ERROR_CODE_EMAIL_ADDRESS_NOT_TENURED_DESC = "EMAIL_ADDRESS_NOT_TENURED";

    /**
     * 890 and 896 both resolve to ERROR_CODE_PROFILE_NOT_FOUND_DESC;
     * ERROR_CODE_STEP_UP_PROFILE_NOT_FOUND_DESC holds the same string but the constructor does not
     * read it.
     */
    public static final int ERROR_CODE_PROFILE_NOT_FOUND = 890;
    public static final String ERROR_CODE_PROFILE_NOT_FOUND_DESC = "PROFILE_NOT_FOUND";

    public static final int ERROR_CODE_INVALID_OTC = 889;
    public static final String ERROR_CODE_INVALID_OTC_DESC = "INVALID_OTC";

    public static final int ERROR_CODE_TMX_CHALLENGE = 888;
    public static final String ERROR_CODE_TMX_CHALLENGE_DESC = "TMX_CHALLENGE";

    public static final int ERROR_CODE_TMX_REJECT_SUSPECT_FRAUD = 887;
    public static final String ERROR_CODE_TMX_REJECT_SUSPECT_FRAUD_DESC = "TMX_REJECT_SUSPECT_FRAUD";

    /**
     * 886 has the same number and description in InternalServiceError, so the code alone does not
     * tell which exception type carried it.
     */
    public static final int ERROR_CODE_SESSION_ID_MISSING = 886;
    public static final String ERROR_CODE_SESSION_ID_MISSING_DESC = "SESSION_ID_MISSING";

    /**
     * 892 has no constant or case between these codes and falls to the default description.
     */
    public static final int ERROR_CODE_ACCOUNT_STEP_UP_OTC = 900;
    public static final String ERROR_CODE_ACCOUNT_STEP_UP_OTC_DESC = "L2_STEP_UP_CHALLENGE";

    public static final int ERROR_CODE_ACCOUNT_STEP_UP_TOKEN_MISSING = 894;
    public static final String ERROR_CODE_ACCOUNT_STEP_UP_TOKEN_MISSING_DESC = "AUTHORIZATION_TOKEN_MISSING";

    public static final int ERROR_CODE_ACCOUNT_STEP_UP_NO_TENURED_CONTACT = 895;
    public static final String ERROR_CODE_ACCOUNT_STEP_UP_NO_TENURED_CONTACT_DESC = "NO_TENURED_CONTACT";

    public static final int ERROR_CODE_STEP_UP_PROFILE_NOT_FOUND = 896;
    public static final String ERROR_CODE_STEP_UP_PROFILE_NOT_FOUND_DESC = "PROFILE_NOT_FOUND";

    public static final int ERROR_CODE_STEP_UP_OTC_FAILED_LOCKOUT = 897;
    public static final String ERROR_CODE_STEP_UP_OTC_FAILED_LOCKOUT_DESC = "FAILED_OTC_ATTEMPTS";

    public static final int ERROR_CODE_STEP_UP_INVALID_OTC = 898;
    public static final String ERROR_CODE_STEP_UP_INVALID_OTC_DESC = "OTC_NOT_VALID";

    public static final String ERROR_UNKNOWN_ERROR_DESC = "APIunknownError";

    /**
     * 9999 has no case, so it reaches ERROR_UNKNOWN_ERROR_DESC through the default.
     */
    public static final int ERROR_CODE_UNKNOWN_ERROR = 9999;


    /**
     * Description of the error
     */
    @Nullable
    private final String errorDescription;


    public StepUpError(int errorCode) {
        super(errorCode);

        // Cases use the constants, so changing a constant's value changes which code matches it.
        // The labels must stay distinct or the switch will not compile. Example: new
        // StepUpError(897) gives FAILED_OTC_ATTEMPTS, and new StepUpError(892) gives
        // APIunknownError.
        switch (errorCode) {
            case ERROR_CODE_SESSION_ID_MISSING:
                errorDescription = ERROR_CODE_SESSION_ID_MISSING_DESC;
                break;

            case ERROR_CODE_EMAIL_ADDRESS_NOT_TENURED:
                errorDescription = ERROR_CODE_EMAIL_ADDRESS_NOT_TENURED_DESC;
                break;

            case ERROR_CODE_PROFILE_NOT_FOUND:
            case ERROR_CODE_STEP_UP_PROFILE_NOT_FOUND:
                errorDescription = ERROR_CODE_PROFILE_NOT_FOUND_DESC;
                break;

            case ERROR_CODE_INVALID_OTC:
                errorDescription = ERROR_CODE_INVALID_OTC_DESC;
                break;

            case ERROR_CODE_ACCOUNT_LOCKOUT_FAILED_OTC:
                errorDescription = ERROR_CODE_ACCOUNT_LOCKOUT_FAILED_OTC_DESC;
                break;

            case ERROR_CODE_TMX_CHALLENGE:
                errorDescription = ERROR_CODE_TMX_CHALLENGE_DESC;
                break;

            case ERROR_CODE_TMX_REJECT_SUSPECT_FRAUD:
                errorDescription = ERROR_CODE_TMX_REJECT_SUSPECT_FRAUD_DESC;
                break;

            case ERROR_CODE_ACCOUNT_STEP_UP_OTC:
                errorDescription = ERROR_CODE_ACCOUNT_STEP_UP_OTC_DESC;
                break;

            case ERROR_CODE_ACCOUNT_STEP_UP_TOKEN_MISSING:
                errorDescription = ERROR_CODE_ACCOUNT_STEP_UP_TOKEN_MISSING_DESC;
                break;

            case ERROR_CODE_ACCOUNT_STEP_UP_NO_TENURED_CONTACT:
                errorDescription = ERROR_CODE_ACCOUNT_STEP_UP_NO_TENURED_CONTACT_DESC;
                break;

            case ERROR_CODE_STEP_UP_INVALID_OTC:
                errorDescription = ERROR_CODE_STEP_UP_INVALID_OTC_DESC;
                break;

            case ERROR_CODE_STEP_UP_OTC_FAILED_LOCKOUT:
                errorDescription = ERROR_CODE_STEP_UP_OTC_FAILED_LOCKOUT_DESC;
                break;

            // Every branch assigns a non-null constant, so the stored description is never null
            // here.
            default:
                errorDescription = ERROR_UNKNOWN_ERROR_DESC;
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
