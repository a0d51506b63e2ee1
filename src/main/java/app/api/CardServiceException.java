/*
 * Abstract IOException base that pairs an int error code, fixed at construction, with a table of
 * service error codes kept as String constants. The constants are Strings and the stored code is
 * an int, so matching one against the other needs a conversion, such as
 * String.valueOf(getErrorCode()).equals(ERROR_CODE_SESSION_NOT_FOUND) or Integer.parseInt on the
 * constant. Every constant value in the table is distinct, so any code matches at most one name.
 */
package app.api;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;

@Instrumented
public abstract class CardServiceException extends IOException {
    /**
     * Static final String literals are compile-time constants, so their values are copied into
     * calling classes. After one is edited, code that uses it must be recompiled to see the new
     * value.
     */
    public static final String ERROR_CODE_SESSION_NOT_FOUND = "40400";
    public static final String ERROR_CODE_TS2_SERVICE_FAILURE = "40074";
    /**
     * These three-digit codes are matched as exact strings, so "854" does not equal "0854" or "
     * 854". Any trimming or padding has to happen before comparison.
     */
    public static final String ERROR_CODE_SERVICE_UNAVAILABLE = "854";
    public static final String ERROR_CODE_SERVICE_TIMED_OUT = "855";
    public static final String ERROR_CODE_SESSION_EXPIRED = "885";
    public static final String ERROR_CODE_SERVICE_ERROR = "892";

    public static final String ERROR_CODE_RATE_LIMIT_EXCEED = "42910";

    /**
     * Each constant here is a compile-time String, so the whole set can serve as case labels in a
     * switch over a String code.
     */
    public static final String ERROR_CODE_CLOSED_STATUS = "40300";
    public static final String ERROR_CODE_BLOCKED_ONE_STATUS = "40301";
    public static final String ERROR_CODE_CARD_INVALID = "40302";
    public static final String ERROR_CODE_CARD_CARD_NOT_FOUND = "40303";
    public static final String ERROR_CODE_CARD_BIN_NO_SUPPORT = "40304";
    public static final String ERROR_CODE_CARD_NOT_AUTHORIZED = "40305";
    public static final String ERROR_CODE_BLOCKED_TWO_STATUS = "40307";

    public static final String ERROR_CODE_PROFILE_EXIST = "40308";
    public static final String ERROR_CODE_PROFILE_BAD_STATUS = "40309";
    public static final String ERROR_CODE_MISSING_KYC = "40310";
    public static final String ERROR_CODE_USERNAME_EXIST = "40901";
    public static final String ERROR_CODE_INVALID_CVC_ATTEMPT_REMAIN = "40902";
    public static final String ERROR_CODE_PIN_INVALID = "40903";
    public static final String ERROR_CODE_INVALID_CVC_ATTEMPT_OVER = "42900";
    public static final String ERROR_CODE_PIN_TO_MANY_ATTEMPTS = "42901";

    /**
     * Groups here are by declaration only, and numeric prefixes mix across them: 40006 sits beside
     * 50100 in this group. A code's range does not show where it is declared.
     */
    public static final String ERROR_CODE_TRANSIENT_NOT_FOUND = "40102";
    public static final String ERROR_CODE_PIN_INPUT_INVALID = "40006";
    public static final String ERROR_CODE_INVALID_INPUT = "50100";
    public static final String ERROR_CODE_CRYPTO_FAILURE = "50102";
    public static final String ERROR_CODE_CW19_ALREADY_APPLIED = "40050";
    public static final String ERROR_CODE_TMX_FAILURE = "50105";
    public static final String ERROR_CODE_RICOCHET_FAILURE = "50103";
    public static final String ERROR_CODE_ATOMIC_SERVICE_FAILURE = "50112";
    public static final String ERROR_CODE_DUPLICATE_PRIMARY_CARD_DETAILS = "40000";
    public static final String ERROR_CODE_STATE1_EVERLINK = "50010";
    public static final String ERROR_CODE_STATE2_EVERLINK = "50040";
    public static final String ERROR_CODE_STATE3_EVERLINK = "50120";
    public static final String ERROR_CODE_BLOCKED_PAYMENT = "50019";


    public static final String ERROR_CODE_ACTIVATION_FAILURE = "50114";
    public static final String ERROR_CODE_CIH_FAILURE = "50117";

    public static final String ERROR_CODE_USER_NOT_AUTHORIZED = "40100";
    public static final String ERROR_CODE_PIN_DECRYPTION_FAIL = "40112";

    public static final String ERROR_CODE_EVENT_TYPE_MISSING = "40039";
    public static final String ERROR_CODE_CARD_NOT_AUTHORIZED_EVENT = "40105";
    public static final String ERROR_CODE_INVALID_DATE_RANGE = "40009";

    /**
     * Codes from 40003 to 40057 follow out of numeric order, with 40044 coming after 40056, so
     * look a constant up by its value rather than by its place.
     */
    public static final String ERROR_CODE_INVALID_EMAIL = "40003";
    public static final String ERROR_CODE_INVALID_TRANSIENT = "40008";
    public static final String ERROR_CODE_INVALID_STATEMENT_DATE = "40010";
    public static final String ERROR_CODE_GIVEN_NAME_INVALID_LENGTH = "40011";
    public static final String ERROR_CODE_INVALID_ADDRESS_LINE1 = "40015";
    public static final String ERROR_CODE_INVALID_ADDRESS_LINE2 = "40016";
    public static final String ERROR_CODE_INVALID_CITY = "40017";
    public static final String ERROR_CODE_INVALID_PROVIENCE = "40018";
    public static final String ERROR_CODE_INVALID_POSTAL_CODE = "40019";
    public static final String ERROR_CODE_INVALID_COUNTRY_CODE = "40020";
    public static final String ERROR_CODE_INVALID_TELEPHONE_NUMBER = "40021";
    public static final String ERROR_CODE_INVALID_TELEPHONE_LOCATION = "40022";
    public static final String ERROR_CODE_INVALID_TELEPHONE_TYPE = "40023";
    public static final String ERROR_CODE_INVALID_HOME_TELEPHONE = "40024";
    public static final String ERROR_CODE_INVALID_STATEMENT_TERMS = "40043";
    public static final String ERROR_CODE_PARAM_INVALID_KEY_VALUE = "40040";
    public static final String ERROR_CODE_CW19_NOT_APPLIED = "40051";
    public static final String ERROR_CODE_PAYMENT_DUE = "40052";
    public static final String ERROR_CODE_PTP_FIELDS_MISSING = "40055";
    public static final String ERROR_CODE_DUPLICATE_DATE_EXIST = "40056";
    public static final String ERROR_CODE_PAYMENTS_EXCEEDS_SIX = "40044";
    public static final String ERROR_CODE_PAYMENT_EXISTS_ON_DATE = "40045";
    public static final String ERROR_CODE_INPUT_VALIDATION_FAIL = "40057";
    public static final String ERROR_CODE_INVALID_PAYMENT_AMOUNT = "40038";
    /**
     * Stored as an int, independent of the String constants above; nothing here ties an instance
     * to one of them.
     */
    private final int errorCode;

    /**
     * No message is passed to IOException, so getMessage returns null unless a subclass overrides
     * it.
     */
    public CardServiceException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
