/*
 * Collects the app's fixed settings in nested interfaces whose fields are implicitly public,
 * static and final. Most groups hold compile-time constants, which the compiler copies into the
 * code that reads them. CommsConstants also builds endpoint URLs by joining a base URL from a
 * string resource with paths from the application's endpoint configuration; these are evaluated
 * once, when a non-constant CommsConstants field is first read, so the application instance and
 * its endpoint configuration must be ready by then, and later changes to either are not picked up.
 */
package com.dratabex.triangle.triangleService;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;

public class WebServiceConstant {

    public interface AppConstants {


        public final static String CIRTIFICATE_NAME = "pan.qa-wallet.example.pem";

        /**
         * Alpha values on the 0 to 1 scale: 0.3 for the dimmed look, paired with 1.0 for fully
         * opaque.
         */
        public static final float ALPHA_DISABLE = 0.3f;

        public static final float ALPHA_ENABLE = 1.0f;

        public static final String OFFER_STATUS_INACTIVE = "Inactive";

        public static final String OFFER_STATUS_ACTIVE = "Active";

        /**
         * A compile-time false constant, so every check on it is inlined as false in the reading
         * code and changing it needs a rebuild.
         */
        public static final boolean mIsDebug = false;

        public static final String CTR_PACKAGE_NAME = "com.simplygood.ct";

        public static final String GCM_PROJECT_NUMBER = "YOUR_GCM_PROJECT_NUMBER";

        public static final String HOCKEY_BADGE_CODE = "HCKYGM01";

    }

    /**
     * The four values are distinct, 1 to 4, so a handler can tell the requests apart by a single
     * switch.
     */
    public interface RequestCode {

        int REGISTER = 1;
        int FORGOT_PIN = 2;
        int TERMS_CONDITIONS = 3;
        int UN_BLOCK = 4;

    }


    /**
     * Minimum lengths by field; for example CARD_NUMBER is 16, so a 15-digit entry is below the
     * minimum.
     */
    public interface MinimumLenght {

        int USER_NAME = 6;
        int CARD_EMV = 4;
        int CVC2 = 3;
        int CARD_NUMBER = 16;
        int FIRST_NAME = 2;
        int LAST_NAME = 2;
        int ACCESS_CODE = 5;
        int EMAIL_ADDRESS = 7;
        int SECURITY_ANSWER = 4;

    }

    public interface CommsConstants {


        /**
         * 1000 * 120 is 120000 milliseconds, two minutes; READTIMEOUT uses the same value.
         */
        int CONNECTIONTIMEOUT = 1000 * 120;

        int READTIMEOUT = 1000 * 120;

        String SESSIONID = "sessionID";
        String AUTH_TOKEN = "authToken";
        String LAST_ACTIVITY_TIMESTAMP = "LAST_ACTIVITY_TIMESTAMP";
        String HTTP_METHOD_GET = "GET";
        String HTTP_METHOD_POST = "POST";
        String APP_NAME = "Pay & Play";
        String REQUEST_HEADER_VERSION = "1.0";
        String CTC_API_VERSION = "1.0.0";
        /**
         * Both literals share one host; HOST adds the mobile/v1/ path with a trailing slash, so
         * paths joined to it need no leading slash.
         */
        String BASE_URL = "http://dev8.internal.example/";
        String HOST = "http://dev8.internal.example/mobile/v1/";

        String CONFIG_FILE = "New_EndPoint.json";

        String MAS_Configuration_FileName = "msso_config_android_prod.json";


        // ########### Response Code ###########

        String RESPONSE_CODE = "responseCode";
        String RESPONSE_MESSAGE = "responseMessage";

        // ########### RETRIEVE PROFILE ###########


        String MAS_URL_RETRIEVE_PROFILE = CTFSApplication.getEndPointsInstance().getBankEndPoint().getRetrieveProfile();
        /**
         * A full literal equal to HOST followed by profile/retrieveProfile, so it does not follow
         * an edit to HOST; the other REGISTER_URL literals below are built the same way.
         */
        String REGISTER_URL_RETRIEVE_PROFILE = "http://dev8.internal.example/mobile/v1/profile/retrieveProfile";

        // ########### RETRIEVE ACCOUNT ###########

        String MAS_URL_RETRIEVE_ACCOUNT = CTFSApplication.getEndPointsInstance().getBankEndPoint().getRetrieveAccount();
        String REGISTER_URL_RETRIEVE_ACCOUNT = "http://dev8.internal.example/mobile/v1/account/retrieveAccount";


        // ########### RETRIEVE TRANSACTIONS ###########

        String MAS_URL_RETRIEVE_TRANSACTION = CTFSApplication.getEndPointsInstance().getBankEndPoint().getRetrieveTransactions();
        String REGISTER_URL_RETRIEVE_TRANSACTION = "http://dev8.internal.example/mobile/v1/account/retrieveTransactions";


        /**
         * Every Hybris and CIAM path below is appended with no separator, so each endpoint path
         * must carry its own leading slash if one is needed. The host is a setting (legacy_base_url_ctc).
         */
        String BASE_URL_CTC = CTFSApplication.getInstance().getString(R.string.legacy_base_url_ctc);

        String SIGN_IN_URL_CTC = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getSignIn();

        String PROFILE_URL_CTC = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getRetrieveProfile();

        /**
         * The language code is appended directly to the offers path; for example a path ending in
         * lang= gives a URL ending lang=en here and lang=fr in OFFERS_URL_CTC_FR.
         */
        String OFFERS_URL_CTC = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getOffers() + "en";

        String OFFERS_URL_CTC_FR = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getOffers() + "fr";

        /**
         * The same operation names exist under both getHybrisEndPoint() and getCiamEndPoint();
         * each URL takes its path only from its own group, as with
         * SIGN_UP_URL_CHECK_LOYALTY_ID_CIAM.
         */
        String SIGN_UP_URL_CHECK_LOYALTY_ID = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getCheckLoyaltyId();

        String SIGN_UP_URL_LOYALTY_ID = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getValidateLoyaltyId();

        String SIGN_UP_PERSONAL_SIGN_UP = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getSignUp();

        String URL_IS_UNIQUE = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getIsUniqueHybrisEmailID();

        String URL_GET_PERSONAL_INFORMATION = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getRetrieveLoyalty();

        String OFFERS_URL_CTC_OFFER_ACTIVATE = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getActivateOffer();

        String MERGE_VALIDATE_CREDIT_CARD_ASSOCIATION = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getValidateCreditCardAssociation();

        String MERGE_VALIDATE_LOYALTY_CARD = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getValidateLoyalityCard();

        String LOYALTY_MERGE = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getMerge();

        String URL_LINK_LOYALTY_CARD_API = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getLinkLoyalty();

        String LOYALTY_TRANSACTION_URL = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getRetrieveLoyalityTransactions();

        String AUTHENTICATION_URL = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getAuthenticate();

        String SIGN_OUT_URL = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getSignOut();

        String REGISTER_URL_LOYALTY_LOOKUP = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getLoyaltyCardLookup();

        String URL_MESSAGE_CENTER = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getRetrieveMessages();

        String URL_MESSAGE_CENTER_DETAIL = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getRetrieveMessageDetail();

        String URL_FIRE_BASE_PUSH = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getApnsRegister();

        String PREACTIVATE_SIGN_UP_URL = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getPreactivationsignup();

        String RESEND_EMAIL_ACTIVATION_URL = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getResendactivation();

        String RETRIEVE_CONFIGURATIONS_URL = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getRetrieveConfigurations();

        String TRAITS_URL = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getHybrisEndPoint().getJnjtraits();

        /**
         * Grouped with the getHybrisEndPoint() URLs, but its path comes from getCiamEndPoint().
         */
        String JWT_URL = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getGigyaJWT();


        // CIAM URLs

        String PROFILE_URL_LOYALTY = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getAccountProfile();

        /**
         * Paths here come from getCiamEndPoint(), so editing that group changes these URLs while
         * same-named getHybrisEndPoint() ones, such as SIGN_OUT_URL, stay as they were.
         */
        String LOYALTY_URL = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getLoyalty();

        String LOYALTY_CDS_LOGOUT = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getSignOut();

        String MERGE_VALIDATE_CREDIT_CARD_ASSOCIATION_CIAM = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getValidateCreditCardAssociation();

        String MERGE_VALIDATE_LOYALTY_CARD_CIAM = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getValidateLoyalityCard();

        String LOYALTY_MERGE_CIAM = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getMerge();

        String JOBS_AND_JOYS_URL_CIAM = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getJobsAndJoys();

        String RESEND_EMAIL_VERIFICATION_URL_CIAM = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getResendVerification();

        String TRIANGLE_ID_URL = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getTriangleId();

        String LOYALTY_CARD_LOOKUP_SERVICE_URL = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getLoyaltyCardLookup_dss();

        /**
         * The POST target used by ValidateLoyaltyIDService.getResponse.
         */
        String SIGN_UP_URL_LOYALTY_ID_CIAM = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getValidateLoyaltyId();

        String SIGN_UP_URL_CHECK_LOYALTY_ID_CIAM = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getCheckLoyaltyId();

        String URL_LINK_LOYALTY_CARD_API_CIAM = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getLinkLoyalty();

        String LOYALTY_TRANSACTION_URL_CIAM = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getRetrieveLoyaltyTransactions();

        String RETRIEVE_CONFIGURATIONS_URL_CIAM = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getRetrieveConfigurations();

        String PERSIST_DEVICE_INFO_URL = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getPersistDeviceInfo();

        String MESSAGE_CENTER_URL = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getRetrieveMessages();

        /**
         * Built like MESSAGE_CENTER_URL from the same group, differing only in the path getter.
         */
        String MESSAGE_CENTER_DETAIL_URL = BASE_URL_CTC + CTFSApplication.getEndPointsInstance().getCiamEndPoint().getRetrieveMessageDetail();
    }


    /**
     * Two distinct type values, 1 and 2, kept apart so a switch can tell them apart.
     */
    public interface SecurityNoticeType {

        int WALLET_STATUS = 1;
        int DEVICE_STATUS = 2;

    }

    public interface InActivityTimer {

        /**
         * With INTERVAL at 2000, the timer ticks 600000 / 2000 = 300 times before MAX_TIME is
         * reached.
         */
        long MAX_TIME = 600000; // 10 minutes (in milliseconds)
        long INTERVAL = 2000; // timer interval  (in milliseconds)

    }

    /**
     * Each action string equals its constant name, so code sending or filtering a broadcast should
     * use the constant rather than retype the text.
     */
    public interface BroadcastAction {

        String SYNC_COMPLETE = "SYNC_COMPLETE";
        String NOTIFICATION_RECIEVED = "NOTIFICATION_RECIEVED";

    }

    public interface BroadcastExtrakey {

        /**
         * Key string for an intent extra, equal to its constant name.
         */
        String FATAL_EXCEPTION ="FATAL_EXCEPTION";

    }


    /**
     * Category names as uppercase text; a category value read elsewhere matches one of these only
     * if its spelling and case are identical.
     */
    public interface RetrieveTransactionType {

        String CATEGORY_AUTHORIZED = "AUTHORIZED";
        String CATEGORY_POSTED = "POSTED";
        String CATEGORY_STATEMENTED = "STATEMENTED";

    }
}
