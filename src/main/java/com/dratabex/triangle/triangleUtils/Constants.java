/*
 * Holds app-wide values: card-type and flow keys, transaction and validation status strings, fixed
 * card numbers in dashed form, card-number layout values, default fields for the
 * personal-information service, lock attempt counts, error codes, the Gigya domains and keys, and
 * an inactivity timer. Apart from two non-final statics, CARD_NUMBER and
 * retrieveProfileMASResponse, every field is final. GET_NETWORK_ERROR_CODE is the only method, and
 * it maps a failure status to a string resource.
 */
package com.dratabex.triangle.triangleUtils;

public class Constants {

    public static final String IS_CANADIAN_TIRE = "canadian_tire_bank";
    public static final String IS_REWARDS = "rewards";
    public static final String IS_OTHER_CREDIT_CARD = "other_credit_card";

    public static final String LOYALTY_TRANSACTION_TYPE_PURCHASE="Purchase";
    public static final String LOYALTY_TRANSACTION_TYPE_REDEEMED="Redeem";
    public static final String LOYALTY_TRANSACTION_TYPE_RETURN="Return";

    public static final String TRANSACTION_PAYMENT_TYPE="PAYMENT";

    public static final String CRIMSON_TOUR_CREDIT_CARD_TITLE="Credit Cards";
    public static final String CRIMSON_TOUR_LOYALTY_CARD_TITLE="Rewards Cards";

    public static final String CRIMSON_CREDIT_CARD="credit_card";
    public static final String CRIMSON_LOYALTY_CARD="loyalty_card";

    /**
     * Each card number here is four groups of four digits joined by '-', 19 characters in all, the
     * layout that CARD_NUMBER_TOTAL_SYMBOLS and CARD_NUMBER_DIVIDER describe; strip the dividers
     * before handing one to LuhnAlgo, which parses digits only.
     */
    public static final String LOYALTY_CARD_NUMBER="6365-7400-1648-2926";
    public static final String REGISTERED__LOYALTY_CARD="6365-7400-1121-7459";
    public static final String PRIMARY_CARD_ON_THE_ACCOUNT ="5446-1225-5852-7126";
    public static final String SUPPLEMENTARY_CARD="5446-1228-4173-6336";
    public static final String PROFILE_ALREADY_EXISTS_FOR_THIS_CREDIT_CARD="5446-1223-5402-6786";
    public static final String PROFILE_ALREADY_EXISTS_FOR_THIS_LOYALTY_CARD="6006-2750-0737-8473";

    public static final String CIAM_VALIDATION_STATUS_FOR_VALID="VALID";
    public static final String CIAM_VALIDATION_STATUS_FOR_VALIDATION_FAILED="VALIDATION_FAILED";
    public static final String CIAM_VALIDATION_STATUS_FOR_CANCELED_CARD="CANCELED_CARD";
    public static final String CIAM_VALIDATION_STATUS_FOR_PENDING_CARD="PENDING_CARD";
    public static final String CIAM_VALIDATION_STATUS_FOR_INVOLVED_IN_MERGE="INVOLVED_IN_MERGE";
    public static final String CIAM_VALIDATION_STATUS_FOR_ALREADY_LINKED_CARD="ALREADY_LINKED_CARD";
    public static final String CIAM_VALIDATION_STATUS_FOR_BALANCE_EXCEEDING_THRESHOLD="BALANCE_EXCEEDING_THRESHOLD";
    public static final String CIAM_VALIDATION_STATUS_FOR_NON_EXISTING="NON_EXISTING";

    public static final String EXTRA_VALIDATION_REQUEST_YES="Y";
    public static final String EXTRA_VALIDATION_REQUEST_NO="N";

    public static final String IS_OFFER_ACTIVATED="Y";
    public static final String IS_OFFER_ACTIVATE="N";

    public static final String BT_ACTIVATE="ACTIVATE";

    public static final String LMSPROFILEID="91221";
    public static final String ASSIOTIATE_LOYALTY_CARD = "6365-7400-1741-1908";
    public static final String ASSIOTIATE_REGISTER_LOYALTY_CARD = "6365-7400-1716-3269";
    public static final String LOGIN_CREDIT_CARD_HYBRIS_YES = "5259-9508-1430-5523";
    public static final String LOGIN_CREDIT_CARD_HYBRIS_NO = "5259-9504-4970-2151";
    public static final String LOGIN_LOYALTY_CARD_HYBRIS_YES = "6365-7400-1853-3031";
    public static final String LOGIN_LOYALTY_CARD_HYBRIS_NO = "6365-7400-1127-1688";
    public static final String LOGIN_CREDIT_CARD_HYBRIS_YES_MOA="5259-9518-0404-6846";

    /**
     * Not final, unlike CARD_NUMBER_TOTAL_DIGITS beside it, so any class can reassign it at run
     * time, and every reader sees the latest assignment.
     */
    public static int CARD_NUMBER = 16;
    public static final int CARD_NUMBER_TOTAL_DIGITS = 16;
    public static final int CARD_NUMBER_TOTAL_SYMBOLS = 19; //size of the card number with all spaces and delimeters
    public static final char CARD_NUMBER_DIVIDER = '-';
    /**
     * A divider sits at each index i where i % 5 == 4, which is indexes 4, 9 and 14 of the
     * 19-character form; DIVIDER_POSITION is derived from the modulo, so changing one keeps the
     * other in step.
     */
    public static final int CARD_NUMBER_DIVIDER_MODULO = 5;
    public static final int CARD_NUMBER_DIVIDER_POSITION = CARD_NUMBER_DIVIDER_MODULO - 1;

    public static final String DUMMY_MASKED_CARD_NUMBER="0000";
    public static final String DUMMY_POSTAL_CODE="A1A 1A1";   //canada postal code format
    public static final String DUMMY_YEAR="2000";
    public static final String DUMMY_MASKED_LOYALTY_NUMBER="# XXXX XXXX XXXX ";
    public static final String DUMMY_CREDIT_CARD_LAST_NUMBER="1234";

    /**
     * Both masked prefixes end in a space, so appending four digits such as
     * DUMMY_CREDIT_CARD_LAST_NUMBER gives "XXXX XXXX XXXX 1234".
     */
    public static final String MASKED_CARD_NUMBER_FIRST_TWELVE = "XXXX XXXX XXXX ";

    /**
     * Flags in this group are held as the string "true" rather than as booleans, and the dummy
     * loyalty number is sixteen '0' characters, matching CARD_NUMBER_TOTAL_DIGITS.
     */
    public static final String PERSONAL_INFORMATION_SERVICE_DUMMY_LOYALTY = "0000000000000000";
    public static final String PERSONAL_INFORMATION_SERVICE_COUNTRY = "CA";
    public static final String PERSONAL_INFORMATION_SERVICE_ENABLE_SUBSCRIPTION = "true";
    public static final String PERSONAL_INFORMATION_SERVICE_TELEPHONE_TYPE = "H";
    public static final String PERSONAL_INFORMATION_SERVICE_REGISTER_FOR_LOYALTY = "true";
    public static final String PERSONAL_INFORMATION_SERVICE_EXPRESS_CHECK_OUT = "true";


    public static final String CREDIT_CARD_INFO_ACCOUNT_STATUS_EXSISTING = "A";		// Account Number is existing
    public static final String CREDIT_CARD_INFO_ACCOUNT_STATUS_NOT_EXSITING = "P";		// Account Number is not existing

    public static final String CREDIT_CARD_INFO_ACCOUNT_STATUS_EXSISTING_ACTIVATION_STATUS_COMPLETE="complete";
    public static final String CREDIT_CARD_INFO_ACCOUNT_STATUS_EXSISTING_ACTIVATION_STATUS_PENDING="pending";
    public static final int CREDIT_CARD_INFO_LOCK_ATTEMPT=6;
    public static final int LOYALTY_CARD_INFO_LOCK_ATTEMPT=4;
    public static final int MERGE_LOCK_ATTEMPT=3;

    public static final int LOYALTY_ALREADY_LINKED_WITH_ANOTHER_PROFILE=82;

    public static final float HUNDRED_PERCENTAGE=100f;

    /**
     * Non-final static that starts empty; whichever class assigns it last sets the value that
     * every other reader sees, so it acts as process-wide shared state with no synchronization.
     */
    public static String retrieveProfileMASResponse = "";


    /**
     * The default and production domains hold the same string, so switching between the two setups
     * changes only the key.
     */
    public static final String DEFAULT_API_DOMAIN = "us1.gigya.com";
    public static final String PROD_API_DOMAIN = "us1.gigya.com";
    public static final String DEFAULT_API_KEY = "DEFAULT_GIGYA_API_KEY_PLACEHOLDER";
    public static final String PROD_API_KEY = "PROD_GIGYA_API_KEY_PLACEHOLDER";

    /**
     * Interface fields are implicitly public static final; MAX_TIME works out to 300000 and
     * INTERVAL to 2000, so MAX_TIME spans 150 intervals.
     */
    public interface BankingInActivityTimer {
        public static long MAX_TIME = 5 * 60 * 1000;
        public static long INTERVAL = 2*1000;
    }


    /** Failure statuses that the services hand to their callbacks (0: no response from the server). */
    public static final int ERROR_CODE_NETWORK = 0;
    public static final int ERROR_CODE_UNKNOWN = 5;
    public static final int ERROR_CODE_BAD_REQUEST = 400;
    public static final int ERROR_CODE_INTERNAL_SERVER = 500;
    public static final int ERROR_CODE_GATEWAY_TIMEOUT = 504;

    /** Loyalty profile error codes after which the sign-up goes on with the profile fetch. */
    public static final String ERROR_CODE_CCFIRSTSPENT = "CCFIRSTSPENT";
    public static final String ERROR_CODE_CCGIFTTOTAL = "CCGIFTTOTAL";
    public static final String ERROR_CODE_CCXMASSPEND = "CCXMASSPEND";
    public static final String ERROR_CODE_EMPTY = "";

    /** Service error codes that the sign-up handles itself: 2672 picks the CIAM flow from its message, 2001 goes on to the profile fetch. */
    public static final String Hybris2672Error = "2672";
    public static final String Hybris2001Error = "2001";

    /** The message shown for a failure status that stays after the retries. */
    public static int GET_NETWORK_ERROR_CODE(int errorCode) {
        // Only status 0 maps to connection_down; every other status, such as 400 or 504, maps to
        // error_message_common.
        return errorCode == ERROR_CODE_NETWORK ? com.dratabex.triangle.R.string.connection_down : com.dratabex.triangle.R.string.error_message_common;
    }
}
