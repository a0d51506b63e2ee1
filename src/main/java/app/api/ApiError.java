/*
 * Turns an integer error code from the backend into an exception that also carries a fixed text
 * label for that code. The int constants name the codes callers can compare against
 * getErrorCode(), and the String constants are the labels. The two sets are linked only through
 * the switch in getApiErrorResourceDescription. The constructor runs that switch once, so an
 * instance's label never changes. Codes with no case in that switch, several of them declared
 * here, get ERROR_UNKNOWN_ERROR_DESC.
 */
package app.api;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ApiError extends CardServiceException {
    /**
     * Codes are matched by exact value only. Their order and grouping in this list have no effect,
     * and declaring a constant here does not give it a label of its own unless the switch below
     * has a case for it.
     */
    public static final int ERROR_CODE_USER_NOT_AUTHORIZED                 = 40100;
    /**
     * The three-digit codes 855, 854 and 885 go through the same switch as the five-digit ones and
     * are told apart only by equality, never by range or length.
     */
    public static final int ERROR_CODE_SERVICE_TIMED_OUT                   = 855;
    public static final int ERROR_CODE_SERVICE_UNAVAILABLE                 = 854;
    public static final int ERROR_CODE_SESSION_EXPIRED                     = 885;
    public static final int ERROR_CODE_SESSION_NOT_FOUND                   = 40400;
    public static final int ERROR_CODE_PROFILE_NOT_FOUND                   = 890;
    public static final int ERROR_CODE_EMAIL_ADDRESS_NOT_TENURED           = 891;
    public static final int ERROR_CODE_SERVICE_ERROR                       = 892;
    public static final int ERROR_CODE_ACCOUNT_NUMBER_NOT_FOUND            = 40401;
    public static final int ERROR_CODE_TRANSIENT_NOT_FOUND                 = 40102;
    /**
     * ERROR_CODE_INVALID_INPUT (50100) and ERROR_CODE_INPUT_VALIDATION_FAIL (40057) are separate
     * codes with separate labels, "INVALID_INPUT" and "PTP_INPUT_VALIDATION_FAILED", so a check
     * for one does not catch the other.
     */
    public static final int ERROR_CODE_INVALID_INPUT                       = 50100;
    public static final int ERROR_CODE_SERVICE_FAILURE                     = 50101;
    public static final int ERROR_CODE_CRYPTO_FAILURE                      = 50102;
    public static final int ERROR_CODE_RICOCHET_FAILURE                    = 50103;
    public static final int ERROR_CODE_INVALID_EMAIL                       = 40003;
    public static final int ERROR_CODE_PIN_INPUT_INVALID                   = 40006;
    public static final int ERROR_CODE_INVALID_TRANSIENT                   = 40008;
    public static final int ERROR_CODE_INVALID_STATEMENT_DATE              = 40010;
    public static final int ERROR_CODE_CLOSED_STATUS                       = 40300;
    public static final int ERROR_CODE_BLOCKED_ONE_STATUS                  = 40301;
    public static final int ERROR_CODE_CARD_INVALID                        = 40302;
    public static final int ERROR_CODE_CARD_CARD_NOT_FOUND                 = 40303;
    public static final int ERROR_CODE_CARD_BIN_NO_SUPPORT                 = 40304;
    public static final int ERROR_CODE_CARD_NOT_AUTHORIZED                 = 40305;
    public static final int ERROR_CODE_BLOCKED_TWO_STATUS                  = 40307;
    public static final int ERROR_CODE_PROFILE_EXIST                       = 40308;
    public static final int ERROR_CODE_PROFILE_BAD_STATUS                  = 40309;
    public static final int ERROR_CODE_MISSING_KYC                         = 40310;
    /**
     * 40050, 40051 and 40052 each have their own case. 40052 returns
     * "PAYMENT_DUE_COULD_NOT_ENROL", which is longer than the constant name, so match on
     * ERROR_CODE_PAYMENT_DUE_DESC rather than on the name's text.
     */
    public static final int ERROR_CODE_CW19_ALREADY_APPLIED                = 40050;
    public static final int ERROR_CODE_CW19_NOT_APPLIED                    = 40051;
    public static final int ERROR_CODE_PAYMENT_DUE                         = 40052;
    /**
     * 40024 and 40021 have no case in the switch, so an ApiError built from either reports
     * "APIunknownError". Only getErrorCode() tells them apart.
     */
    public static final int ERROR_CODE_INVALID_HOME_TELEPHONE              = 40024;
    public static final int ERROR_CODE_INVALID_TELEPHONE_NUMBER            = 40021;
    public static final int ERROR_CODE_PTP_FIELDS_MISSING                  = 40055;
    public static final int ERROR_CODE_INPUT_VALIDATION_FAIL               = 40057;
    public static final int ERROR_CODE_DUPLICATE_DATE_EXIST                = 40056;
    public static final int ERROR_CODE_INVALID_DATE_RANGE                  = 40009;
    public static final int ERROR_CODE_INVALID_PAYMENT_AMOUNT              = 40038;
    public static final int ERROR_CODE_EVENT_TYPE_MISSING                  = 40039;
    public static final int ERROR_CODE_PARAM_INVALID_KEY_VALUE             = 40040;
    /**
     * 40044 and 40045 are checked as separate cases and return PAYMENTS_EXCEEDS_SIX and
     * PAYMENT_EXISTS_ON_DATE respectively.
     */
    public static final int ERROR_CODE_PAYMENTS_EXCEEDS_SIX                = 40044;
    public static final int ERROR_CODE_PAYMENT_EXISTS_ON_DATE              = 40045;
    /**
     * The name and address codes 40011 and 40015 to 40020, and the telephone location and type
     * codes 40022 and 40023, have no case either. Each produces the unknown-error label.
     */
    public static final int ERROR_CODE_GIVEN_NAME_INVALID_LENGTH           = 40011;
    public static final int ERROR_CODE_INVALID_ADDRESS_LINE1               = 40015;
    public static final int ERROR_CODE_INVALID_ADDRESS_LINE2               = 40016;
    public static final int ERROR_CODE_INVALID_CITY                        = 40017;
    public static final int ERROR_CODE_INVALID_PROVIENCE                   = 40018;
    public static final int ERROR_CODE_INVALID_POSTAL_CODE                 = 40019;
    public static final int ERROR_CODE_INVALID_COUNTRY_CODE                = 40020;
    public static final int ERROR_CODE_INVALID_TELEPHONE_LOCATION          = 40022;
    public static final int ERROR_CODE_INVALID_TELEPHONE_TYPE              = 40023;
    /**
     * 40000 has no case and falls to the default label like the address codes above.
     */
    public static final int ERROR_CODE_DUPLICATE_PRIMARY_CARD_DETAILS      = 40000;
    /**
     * The switch does not use 40074, so it yields "APIunknownError". The text
     * "TS2_SERVICE_FAILURE" is returned for ERROR_CODE_SERVICE_FAILURE (50101) instead, so the
     * similar names do not share a label.
     */
    public static final int ERROR_CODE_TS2_SERVICE_FAILURE                 = 40074;
    public static final int ERROR_CODE_ATOMIC_SERVICE_FAILURE              = 50112;
    public static final int ERROR_CODE_ACTIVATION_FAILURE                  = 50114;
    public static final int ERROR_CODE_CIH_FAILURE                         = 50117;

    /**
     * 9999 has no case of its own. It reaches the default branch and gets
     * ERROR_UNKNOWN_ERROR_DESC, the same label as any unlisted value such as 12345 or 0.
     */
    public static final int ERROR_CODE_UNKNOWN_ERROR                       = 9999;

    /**
     * getErrorDescription() returns these strings exactly as written, and several differ from
     * their constant names: 50101 yields "TS2_SERVICE_FAILURE" and 50102 yields
     * "CRYPTO_SERVICE_FAILURE". Compare against these constants rather than retyping the text.
     */
    public static final String ERROR_CODE_SERVICE_FAILURE_DESC                  = "TS2_SERVICE_FAILURE";
    public static final String ERROR_CODE_CRYPTO_FAILURE_DESC                   = "CRYPTO_SERVICE_FAILURE";
    public static final String ERROR_CODE_RICOCHET_FAILURE_DESC                 = "RICOCHET_FAILURE";
    public static final String ERROR_CODE_TRANSIENT_NOT_FOUND_DESC              = "TRANSIENT_NOT_FOUND";
    public static final String ERROR_CODE_CARD_NOT_AUTHORIZED_EVENT_DESC        = "CARD_NOT_AUTHORIZED_EVENT";
    public static final String ERROR_CODE_PIN_INPUT_INVALID_DESC                = "DECRYPTED_PIN_VALUE_NOT_VALID";
    public static final String ERROR_CODE_EVENT_TYPE_MISSING_DESC               = "EVENT_TYPE_MISSING";
    public static final String ERROR_CODE_INVALID_INPUT_DESC                    = "INVALID_INPUT";
    public static final String ERROR_CODE_INVALID_EMAIL_DESC                    = "INVALID_EMAIL";
    public static final String ERROR_CODE_INVALID_TRANSIENT_DESC                = "INVALID_TRANSIENT";
    public static final String ERROR_CODE_INVALID_STATEMENT_DATE_DESC           = "INVALID_STATEMENT_DATE";
    /**
     * Returned for 40043, ERROR_CODE_INVALID_STATEMENT_TERMS, whose int constant is declared
     * further down with the other later codes.
     */
    public static final String ERROR_CODE_INVALID_STATEMENT_TERMS_DESC          = "INVALID_STATEMENT_TERMS";
    public static final String ERROR_CODE_PAYMENTS_EXCEEDS_SIX_DESC             = "PAYMENTS_EXCEEDS_SIX";
    public static final String ERROR_CODE_PAYMENT_EXISTS_ON_DATE_DESC           = "PAYMENT_EXISTS_ON_DATE";
    public static final String ERROR_CODE_DUPLICATE_DATE_EXIST_DESC             = "DUPLICATE_DATES_EXIST";
    public static final String ERROR_CODE_INVALID_PAYMENT_AMOUNT_DESC           = "INVALID_PAYMENT_AMOUNT";
    public static final String ERROR_CODE_INVALID_DATE_RANGE_DESC               = "INVALID_DATE_RANGE";
    public static final String ERROR_CODE_PTP_FIELDS_MISSING_DESC               = "PTP_MANDATORY_FIELDS_MISSING";
    public static final String ERROR_CODE_PARAM_INVALID_KEY_VALUE_DESC          = "PARAM_INVALID_KEY_VALUE";
    public static final String ERROR_CODE_INPUT_VALIDATION_FAIL_DESC            = "PTP_INPUT_VALIDATION_FAILED";
    public static final String ERROR_CODE_CW19_ALREADY_APPLIED_DESC             = "CW19_ALREADY_APPLIED";
    public static final String ERROR_CODE_CW19_NOT_APPLIED_DESC                 = "CW19_NOT_APPLIED";
    public static final String ERROR_CODE_PAYMENT_DUE_DESC                      = "PAYMENT_DUE_COULD_NOT_ENROL";
    public static final String ERROR_CODE_ATOMIC_SERVICE_FAILURE_DESC           = "ATOMIC_SERVICE_FAILURE";
    public static final String ERROR_CODE_ACTIVATION_FAILURE_DESC               = "ACTIVATION_CONTROLLER_FAILURE";
    public static final String ERROR_CODE_SESSION_NOT_FOUND_DESC                = "SESSION_NOT_FOUND";
    /**
     * Returned for 40901, ERROR_CODE_USERNAME_EXIST, declared further down. The label says
     * DUPLICATE_USERNAME rather than repeating the constant name.
     */
    public static final String ERROR_CODE_USERNAME_EXIST_DESC = "DUPLICATE_USERNAME";
    public static final String ERROR_CODE_ACCOUNT_NUMBER_NOT_FOUND_DESC         = "ACCOUNT_NUMBER_NOT_FOUND";
    /**
     * These two CVC labels pair with 40902 (attempts remain) and 42900 (no further attempts).
     * Those are distinct codes, so callers can branch on either the code or the label.
     */
    public static final String INVALID_CVC_ATTEMPT_REMAIN_DESC                  = "CVC_INVALID_ATTEMPT_REMAIN";
    public static final String INVALID_CVC_ATTEMPT_OVER_DESC                    = "NO_FURTHER_CVC_ATTEMPTS";
    /**
     * 890 returns this exact text, "PROFILE_NOT_FIND". Code that matches on the label must use
     * this constant, since the text differs from the constant name.
     */
    public static final String ERROR_CODE_PROFILE_NOT_FOUND_DESC                = "PROFILE_NOT_FIND";
    public static final String ERROR_CODE_EMAIL_ADDRESS_NOT_TENURED_DESC        = "EMAIL_ADDRESS_NOT_TENURED";
    public static final String ERROR_CODE_SERVICE_ERROR_DESC                    = "SERVICE_ERROR";
    public static final String ERROR_CODE_USER_NOT_AUTHORIZED_DESC              = "USER_NOT_AUTHORIZED ";
    /**
     * These three PIN labels pair with 42901, 40903 and 40112 respectively.
     * ERROR_CODE_PIN_INPUT_INVALID (40006) has its own, different label,
     * "DECRYPTED_PIN_VALUE_NOT_VALID".
     */
    public static final String ERROR_CODE_PIN_TO_MANY_ATTEMPTS_DESC             = "TOO_MANY_ATTEMPTS";
    public static final String ERROR_CODE_PIN_INVALID_DESC                      = "PIN_INVALID";
    public static final String ERROR_CODE_PIN_DECRYPTION_FAIL_DESC              = "PIN_DECRYPTION_FAILED";
    public static final String ERROR_CODE_BLOCKED_PAYMENT_DESC                  = "BLOCKED_PAYMENT_REQUESTS";
    public static final String ERROR_CODE_CARD_CARD_NOT_FOUND_DESC              = "CARD_NOT_FOUND";
    public static final String ERROR_CODE_CARD_INVALID_DESC                     = "CARD_NUMBER_INVALID";
    public static final String ERROR_CODE_CARD_NOT_AUTHORIZED_DESC              = "CARD_NOT_AUTHORIZED";
    /**
     * The three EVERLINK labels do not repeat the constant names: 50010 gives "CUSTOMER_DISABLED",
     * 50040 gives "PAYMENT_REJECTED_REQUEST" and 50120 gives "PAYMENT_GATEWAY_FAILURE".
     */
    public static final String ERROR_CODE_STATE1_EVERLINK_DESC                  = "CUSTOMER_DISABLED";
    public static final String ERROR_CODE_STATE2_EVERLINK_DESC                  = "PAYMENT_REJECTED_REQUEST";
    public static final String ERROR_CODE_STATE3_EVERLINK_DESC                  = "PAYMENT_GATEWAY_FAILURE";
    public static final String ERROR_CODE_PROFILE_EXIST_DESC                    = "CARD_REGISTERED_WITH_ANOTHER_PROFILE";
    /**
     * Shared label: 40300, 40301, 40307 and 40309 all return "ACCOUNT_RESTRICTED", so
     * getErrorDescription() alone cannot tell these four codes apart. Use getErrorCode() when the
     * difference matters.
     */
    public static final String ERROR_CODE_PROFILE_BAD_STATUS_DESC               = "ACCOUNT_RESTRICTED";
    public static final String ERROR_CODE_CARD_BIN_NO_SUPPORT_DESC              = "CARD_BIN_NOT_SUPPORTED";
    public static final String ERROR_CODE_MISSING_KYC_DESC                      = "ACCOUNT_KYC_MISSING";
    public static final String ERROR_CODE_CIH_FAILURE_DESC                      = "CIH_FAILURE";
    public static final String ERROR_CODE_TMX_FAILURE_DESC                      = "THREATMETRIX_FAILURE";
    /**
     * From here int and String constants are interleaved. Their position means nothing, because
     * only the switch ties a code to its label.
     */
    public static final int ERROR_CODE_TMX_FAILURE                    = 50105;
    public static final int ERROR_CODE_INVALID_STATEMENT_TERMS                  = 40043;
    public static final int ERROR_CODE_INVALID_CVC_ATTEMPT_REMAIN               = 40902;
    public static final int ERROR_CODE_INVALID_CVC_ATTEMPT_OVER                 = 42900;
    public static final int ERROR_CODE_USERNAME_EXIST                           = 40901;
    public static final int ERROR_CODE_PIN_TO_MANY_ATTEMPTS                     = 42901;
    public static final int ERROR_CODE_PIN_INVALID                              = 40903;
    public static final int ERROR_CODE_PIN_DECRYPTION_FAIL                      = 40112;
    public static final int ERROR_CODE_BLOCKED_PAYMENT                          = 50019;
    public static final int ERROR_CODE_CARD_NOT_AUTHORIZED_EVENT                = 40105;
    /**
     * 42910 is declared here, but its label RATE_LIMIT_EXCEED_DESC sits in the next block. Only
     * the switch case connects them.
     */
    public static final int ERROR_CODE_RATE_LIMIT_EXCEED                        = 42910;
    public static final int ERROR_CODE_STATE1_EVERLINK                          = 50010;
    public static final int ERROR_CODE_STATE2_EVERLINK                          = 50040;
    public static final int ERROR_CODE_STATE3_EVERLINK                          = 50120;

    /**
     * These labels carry no ERROR_CODE_ prefix. The first four pair with 855, 854, 42910 and 885
     * through the switch, so a search by prefix will miss them.
     */
    public static final String ERROR_SERVICE_TIMED_OUT_DESC    = "SERVICE_TIMED_OUT";
    public static final String ERROR_SERVICE_UNAVAILABLE_DESC  = "SERVICE_UNAVAILABLE";
    public static final String RATE_LIMIT_EXCEED_DESC          = "RATE_LIMIT_EXCEEDED";
    public static final String ERROR_SESSION_EXPIRED_DESC      = "SESSION_EXPIRED";
    /**
     * Label for every code the switch does not list, ERROR_CODE_UNKNOWN_ERROR included. Its text
     * does not follow the upper-case pattern of the other labels, so it cannot be derived from a
     * constant name.
     */
    public static final String ERROR_UNKNOWN_ERROR_DESC        = "APIunknownError";

    /**
     * Assigned once in the constructor and never changed. Every branch of the lookup assigns a
     * string constant, so objects built through this constructor hold a non-null value.
     */
    @Nullable
    private final String errorDescription;

    /**
     * The label is worked out here rather than on each getErrorDescription() call, so each
     * instance runs the switch exactly once.
     */
    public ApiError(final int errorCode) {
        super(errorCode);
        // Calling an instance method from the constructor works here because the lookup reads only
        // static constants, never instance fields that might not yet be assigned.
        errorDescription = getApiErrorResourceDescription(errorCode);
    }

    /**
     * Returns whatever CardServiceException keeps from the super(errorCode) call. This override
     * adds no behaviour of its own.
     */
    @Override
    public int getErrorCode() {
        return super.getErrorCode();
    }

    /**
     * Example: new ApiError(885).getErrorDescription() returns "SESSION_EXPIRED", while new
     * ApiError(40021) returns "APIunknownError" because 40021 has no case.
     */
    @Nullable
    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * Finds the description string for an error code returned from the backend.
     * Codes without a dedicated description map to {@link #ERROR_UNKNOWN_ERROR_DESC}.
     * @param errorCode an error code returned from the backend.
     * @return the description of the error code.
     */
    @Nullable
    private String getApiErrorResourceDescription(final int errorCode) {
        // Declared final without a value, so the compiler checks that each path assigns it exactly
        // once. A missing break that let one case run into the next assignment would fail to
        // compile rather than silently change the label.
        final String errorMessage;
        // Case labels in one switch must be distinct, so giving a case to a new constant whose
        // value is already used by another case will not compile. The order of the cases does not
        // affect the result.
        switch (errorCode) {
            case ApiError.ERROR_CODE_USER_NOT_AUTHORIZED:
                errorMessage = ERROR_CODE_USER_NOT_AUTHORIZED_DESC;
                break;
            case ApiError.ERROR_CODE_SERVICE_TIMED_OUT:
                errorMessage = ERROR_SERVICE_TIMED_OUT_DESC;
                break;
            case ApiError.ERROR_CODE_SERVICE_UNAVAILABLE:
                errorMessage = ERROR_SERVICE_UNAVAILABLE_DESC;
                break;
            case ApiError.ERROR_CODE_SESSION_EXPIRED:
                errorMessage = ERROR_SESSION_EXPIRED_DESC;
                break;
            case ApiError.ERROR_CODE_PROFILE_NOT_FOUND:
                errorMessage = ERROR_CODE_PROFILE_NOT_FOUND_DESC;
                break;
            // 40400 and 885 both concern sessions but return different labels, SESSION_NOT_FOUND
            // and SESSION_EXPIRED, so callers handling one must check for the other separately.
            case ApiError.ERROR_CODE_SESSION_NOT_FOUND:
                errorMessage = ERROR_CODE_SESSION_NOT_FOUND_DESC;
                break;
            case ApiError.ERROR_CODE_EMAIL_ADDRESS_NOT_TENURED:
                errorMessage = ERROR_CODE_EMAIL_ADDRESS_NOT_TENURED_DESC;
                break;
            case ApiError.ERROR_CODE_ACCOUNT_NUMBER_NOT_FOUND:
                errorMessage = ERROR_CODE_ACCOUNT_NUMBER_NOT_FOUND_DESC;
                break;
            case ApiError.ERROR_CODE_INVALID_EMAIL:
                errorMessage = ERROR_CODE_INVALID_EMAIL_DESC;
                break;
            case ApiError.ERROR_CODE_PIN_INPUT_INVALID:
                errorMessage = ERROR_CODE_PIN_INPUT_INVALID_DESC;
                break;
            case ApiError.ERROR_CODE_INVALID_DATE_RANGE:
                errorMessage = ERROR_CODE_INVALID_DATE_RANGE_DESC;
                break;
            case ApiError.ERROR_CODE_INVALID_STATEMENT_DATE:
                errorMessage = ERROR_CODE_INVALID_STATEMENT_DATE_DESC;
                break;
            case ApiError.ERROR_CODE_CW19_ALREADY_APPLIED:
                errorMessage = ERROR_CODE_CW19_ALREADY_APPLIED_DESC;
                break;
            case ApiError.ERROR_CODE_CW19_NOT_APPLIED:
                errorMessage = ERROR_CODE_CW19_NOT_APPLIED_DESC;
                break;
            case ApiError.ERROR_CODE_PAYMENT_DUE:
                errorMessage = ERROR_CODE_PAYMENT_DUE_DESC;
                break;
            case ApiError.ERROR_CODE_ATOMIC_SERVICE_FAILURE:
                errorMessage = ERROR_CODE_ATOMIC_SERVICE_FAILURE_DESC;
                break;
            case ApiError.ERROR_CODE_ACTIVATION_FAILURE:
                errorMessage = ERROR_CODE_ACTIVATION_FAILURE_DESC;
                break;
            case ApiError.ERROR_CODE_USERNAME_EXIST:
                errorMessage = ERROR_CODE_USERNAME_EXIST_DESC;
                break;
            case ApiError.ERROR_CODE_INVALID_STATEMENT_TERMS:
                errorMessage = ERROR_CODE_INVALID_STATEMENT_TERMS_DESC;
                break;
            case ApiError.ERROR_CODE_INVALID_CVC_ATTEMPT_REMAIN:
                errorMessage = INVALID_CVC_ATTEMPT_REMAIN_DESC;
                break;
            case ApiError.ERROR_CODE_INVALID_CVC_ATTEMPT_OVER:
                errorMessage = INVALID_CVC_ATTEMPT_OVER_DESC;
                break;
            case ApiError.ERROR_CODE_SERVICE_ERROR:
                errorMessage = ERROR_CODE_SERVICE_ERROR_DESC;
                break;
            case ApiError.ERROR_CODE_INVALID_INPUT:
                errorMessage = ERROR_CODE_INVALID_INPUT_DESC;
                break;
            case ApiError.ERROR_CODE_SERVICE_FAILURE:
                errorMessage = ERROR_CODE_SERVICE_FAILURE_DESC;
                break;
            case ApiError.ERROR_CODE_CRYPTO_FAILURE:
                errorMessage = ERROR_CODE_CRYPTO_FAILURE_DESC;
                break;
            case ApiError.ERROR_CODE_RICOCHET_FAILURE:
                errorMessage = ERROR_CODE_RICOCHET_FAILURE_DESC;
                break;
            case ApiError.ERROR_CODE_INVALID_TRANSIENT:
                errorMessage = ERROR_CODE_INVALID_TRANSIENT_DESC;
                break;
            case ApiError.ERROR_CODE_TRANSIENT_NOT_FOUND:
                errorMessage = ERROR_CODE_TRANSIENT_NOT_FOUND_DESC;
                break;
            case ApiError.ERROR_CODE_CARD_NOT_AUTHORIZED_EVENT:
                errorMessage = ERROR_CODE_CARD_NOT_AUTHORIZED_EVENT_DESC;
                break;
            // This is the first of four cases that return ERROR_CODE_PROFILE_BAD_STATUS_DESC
            // rather than a label named after their own constant. Adding a dedicated label for one
            // of them changes what callers matching "ACCOUNT_RESTRICTED" see.
            case ApiError.ERROR_CODE_CLOSED_STATUS:
                errorMessage = ERROR_CODE_PROFILE_BAD_STATUS_DESC;
                break;
            case ApiError.ERROR_CODE_BLOCKED_ONE_STATUS:
                errorMessage = ERROR_CODE_PROFILE_BAD_STATUS_DESC;
                break;
            case ApiError.ERROR_CODE_CARD_INVALID:
                errorMessage = ERROR_CODE_CARD_INVALID_DESC;
                break;
            case ApiError.ERROR_CODE_CARD_NOT_AUTHORIZED:
                errorMessage = ERROR_CODE_CARD_NOT_AUTHORIZED_DESC;
                break;

            // 50010, 50040 and 50120 match only as exact values. No range test is done, so a
            // neighbouring value such as 50011 goes to the default.
            case ApiError.ERROR_CODE_STATE1_EVERLINK:
                errorMessage = ERROR_CODE_STATE1_EVERLINK_DESC;
                break;
            case ApiError.ERROR_CODE_STATE2_EVERLINK:
                errorMessage = ERROR_CODE_STATE2_EVERLINK_DESC;
                break;
            case ApiError.ERROR_CODE_STATE3_EVERLINK:
                errorMessage = ERROR_CODE_STATE3_EVERLINK_DESC;
                break;


            case ApiError.ERROR_CODE_BLOCKED_TWO_STATUS:
                errorMessage = ERROR_CODE_PROFILE_BAD_STATUS_DESC;
                break;
            case ApiError.ERROR_CODE_PROFILE_EXIST:
                errorMessage = ERROR_CODE_PROFILE_EXIST_DESC;
                break;
            case ApiError.ERROR_CODE_PROFILE_BAD_STATUS:
                errorMessage = ERROR_CODE_PROFILE_BAD_STATUS_DESC;
                break;
            case ApiError.ERROR_CODE_BLOCKED_PAYMENT:
                errorMessage = ERROR_CODE_BLOCKED_PAYMENT_DESC;
                break;
            case ApiError.ERROR_CODE_PAYMENTS_EXCEEDS_SIX:
                errorMessage = ERROR_CODE_PAYMENTS_EXCEEDS_SIX_DESC;
                break;
            case ApiError.ERROR_CODE_DUPLICATE_DATE_EXIST:
                errorMessage = ERROR_CODE_DUPLICATE_DATE_EXIST_DESC;
                break;
            case ApiError.ERROR_CODE_PAYMENT_EXISTS_ON_DATE:
                errorMessage = ERROR_CODE_PAYMENT_EXISTS_ON_DATE_DESC;
                break;
            case ApiError.ERROR_CODE_INVALID_PAYMENT_AMOUNT:
                errorMessage = ERROR_CODE_INVALID_PAYMENT_AMOUNT_DESC;
                break;
            case ApiError.ERROR_CODE_CARD_CARD_NOT_FOUND:
                errorMessage = ERROR_CODE_CARD_CARD_NOT_FOUND_DESC;
                break;
            case ApiError.ERROR_CODE_CARD_BIN_NO_SUPPORT:
                errorMessage = ERROR_CODE_CARD_BIN_NO_SUPPORT_DESC;
                break;
            case ApiError.ERROR_CODE_CIH_FAILURE:
                errorMessage = ERROR_CODE_CIH_FAILURE_DESC;
                break;
            case ApiError.ERROR_CODE_PIN_TO_MANY_ATTEMPTS:
                errorMessage = ERROR_CODE_PIN_TO_MANY_ATTEMPTS_DESC;
                break;
            case ApiError.ERROR_CODE_PIN_INVALID:
                errorMessage = ERROR_CODE_PIN_INVALID_DESC;
                break;
            case ApiError.ERROR_CODE_PIN_DECRYPTION_FAIL:
                errorMessage = ERROR_CODE_PIN_DECRYPTION_FAIL_DESC;
                break;
            case ApiError.ERROR_CODE_TMX_FAILURE:
                errorMessage = ERROR_CODE_TMX_FAILURE_DESC;
                break;
            case ApiError.ERROR_CODE_PTP_FIELDS_MISSING:
                errorMessage = ERROR_CODE_PTP_FIELDS_MISSING_DESC;
                break;
            case ApiError.ERROR_CODE_INPUT_VALIDATION_FAIL:
                errorMessage = ERROR_CODE_INPUT_VALIDATION_FAIL_DESC;
                break;
            case ApiError.ERROR_CODE_EVENT_TYPE_MISSING:
                errorMessage = ERROR_CODE_EVENT_TYPE_MISSING_DESC;
                break;
            case ApiError.ERROR_CODE_PARAM_INVALID_KEY_VALUE:
                errorMessage = ERROR_CODE_PARAM_INVALID_KEY_VALUE_DESC;
                break;
            case ApiError.ERROR_CODE_MISSING_KYC:
                errorMessage = ERROR_CODE_MISSING_KYC_DESC;
                break;
            case ApiError.ERROR_CODE_RATE_LIMIT_EXCEED:
                errorMessage = RATE_LIMIT_EXCEED_DESC;
                break;
            // Catches every code without a case, including negative values, zero and
            // ERROR_CODE_UNKNOWN_ERROR itself, so the lookup returns a label for any int.
            default:
                errorMessage = ERROR_UNKNOWN_ERROR_DESC;
                break;

        }
        // Returns one of the shared constants itself. Nothing in this method builds or formats a
        // new string.
        return errorMessage;
    }
}
