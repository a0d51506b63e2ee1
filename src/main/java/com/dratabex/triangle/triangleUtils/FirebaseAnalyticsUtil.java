/*
 * Holds the fixed screen names, class labels, item ids, item names and custom event names that the
 * app reports to Firebase Analytics, plus static helpers that send them. Callers pass a screen
 * name and class label to setScreenFragmentName, or an item id, an item name and optionally a
 * custom event name to the two log methods. Each helper fetches the FirebaseAnalytics instance for
 * the given context on every call and keeps no state of its own. User identity and user properties
 * go through setUserId and setUserProperties. commonFireBaseEventOnFailureResponseApiResponse
 * turns a failed API response into one error string and logs it under the CIAM error event name,
 * using the activity obtained from CTFSApplication.
 */
package com.dratabex.triangle.triangleUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.dratabex.triangle.CTFSApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the util class for the firebase variable
 */

public class FirebaseAnalyticsUtil {

    /**
     * Screen FragmentName
     */
    public static String FIRE_BASE_SCREEN_NAME_SPLASH = "Splash";
    /**
     * Screen names are handed to setScreenFragmentName as its screenName argument and reach the
     * reports exactly as written. Changing a value starts a new screen entry in reports while the
     * old value keeps its past data; renaming only the Java constant changes nothing that is
     * reported.
     */
    public static String FIRE_BASE_SCREEN_NAME_HOME = "Home";
    public static String FIRE_BASE_SCREEN_NAME_OFFERS = "Offers";
    public static String FIRE_BASE_SCREEN_NAME_MESSAGES = "Messages";
    public static String FIRE_BASE_SCREEN_NAME_BADGES = "Badges";
    public static String FIRE_BASE_SCREEN_NAME_ACCOUNTS = "Accounts";
    public static String FIRE_BASE_SCREEN_NAME_SIGN_IN = "Sign In";
    /**
     * This value is identical to FIRE_BASE_ITEM_ID_TERMS_CONDITIONS, so the terms screen and the
     * item id logged for it read the same in reports; change both together to keep them aligned.
     */
    public static String FIRE_BASE_SCREEN_NAME_TERMS_CONDITIONS = "app_open : terms_conditions";
    public static String FIRE_BASE_SCREEN_NAME_MORE_MERGE_SUCCESS = "More : Card Merge Success";
    /**
     * The part after the colon is the same text as
     * FIRE_BASE_EVENT_NAME_CAROUSEL_BANK_SIGN_IN_BUTTON_ATTEMPTS, which ties the bank attempts
     * screen to its attempt event value.
     */
    public static String FIRE_BASE_SCREEN_NAME_CAROUSEL_BANK_SIGN_IN_ATTEMPTS = "bank_signin : attempts_bank_signin";
    public static String FIRE_BASE_SCREEN_NAME_CAROUSEL_HYBRIS_SIGN_IN_ATTEMPTS = "loyalty_signin : attempts_loyalty_signin";

    /**
     * MORE
     */

    public static String FIRE_BASE_SCREEN_NAME_MORE_REWARDS_ACCOUNT = "More : Triangle Rewards Account : Everyday Adventures";
    /**
     * Screen names in the More section follow 'More : <page>', and pages opened below another page
     * add one more ' : <child>' level, as the legal and fingerprint entries further down show.
     * Keep that shape when adding pages so a prefix filter on 'More : ' still finds every one of
     * them.
     */
    public static String FIRE_BASE_SCREEN_NAME_MORE_LANGUAGUE_PREFERENCE = "More : Language Preference";
    public static String FIRE_BASE_SCREEN_NAME_MORE_MERGE = "More : Merge Triangle Rewards Account";
    public static String FIRE_BASE_SCREEN_NAME_MORE_ABOUT_US_TAB = "More : About Us";
    public static String FIRE_BASE_SCREEN_NAME_MORE_FIND_US_TAB = "More : Find Us";
    public static String FIRE_BASE_SCREEN_NAME_MORE_TCC_GET = "More : Get a TCC";
    public static String FIRE_BASE_SCREEN_NAME_MORE_CONTACT_US = "More : Contact Us";
    public static String FIRE_BASE_SCREEN_NAME_MORE_LEGAL_STUFF = "More : Legal";
    public static String FIRE_BASE_SCREEN_NAME_MORE_SIGN_OUT = "More : Sign Out";
    /**
     * The card-merge step screen names are the start of the MERGE_STEP1 and MERGE_STEP2 event
     * values further down, which append ' : Cancel' or ' : Continue' to them.
     */
    public static String FIRE_BASE_SCREEN_NAME_MORE_MERGE_STEP1 = "More : Card Merge Step 1";
    public static String FIRE_BASE_SCREEN_NAME_MORE_MERGE_STEP2 = "More : Card Merge Step 2";
    //Child
    public static String FIRE_BASE_SCREEN_NAME_MORE_REWARDS_ACCOUNT_TOUCH_ID = "More : Triangle Rewards Account : Fingerprint";
    public static String FIRE_BASE_SCREEN_NAME_MORE_REWARDS_ACCOUNT_EXTERNAL_LINK = "**External Link to Triangle.com**";
    /**
     * Each legal child screen name is repeated exactly in the matching
     * FIRE_BASE_EVENT_NAME_MORE_LEGAL_STUFF_* constant, so screen reports and event reports carry
     * the same text for these pages.
     */
    public static String FIRE_BASE_SCREEN_NAME_MORE_LEGAL_STUFF_INFORMATION = "More : Legal : Legal Info";
    public static String FIRE_BASE_SCREEN_NAME_MORE_LEGAL_STUFF_POLICY = "More : Legal : Privacy Policy";
    public static String FIRE_BASE_SCREEN_NAME_MORE_LEGAL_STUFF_DIGITAL = "More : Legal : Triangle Digital TnC";
    public static String FIRE_BASE_SCREEN_NAME_MORE_LEGAL_STUFF_REWARD = "More : Legal : Triangle Rewards TnC";


    /**
     * Bank sign-in stage names use '<flow> : <stage>' in lower case with underscores. Related item
     * ids such as FIRE_BASE_ITEM_ID_SITBO_BANK_SIGNIN_RETRIEVE_EPROFILE_200 and custom event names
     * such as FIRE_BASE_CUSTOM_EVENT_NAME_IDP_BANK_SIGNIN_200 reuse the same flow words.
     */
    public static String FIRE_BASE_SCREEN_NAME_SIGNIN_BANK_CREDENTIALS_AUTHENTICATED = "bank_signin : credentials_authenticated";
    public static String FIRE_BASE_SCREEN_NAME_SITBO_BANK_SIGNIN_SUCCESSFUL_SIGNIN = "sitbo_bank_signin : successful_signin";
    public static String FIRE_BASE_SCREEN_NAME_IDP_BANK_SIGNIN_SUCCESSFUL_SIGNIN = "idp_bank_signin : successful_signin";

    /**
     * Loyalty sign-in stages mirror the bank ones: credentials authenticated, sign-in successful
     * and the tfa step passed. The matching item names and custom event names further down repeat
     * the stage words, for example loyalty_signin_tfa_successful.
     */
    public static String FIRE_BASE_SCREEN_NAME_CIAM_LOYALTY_SIGN_IN_CREDENTIAL_AUTHENTICATED = "loyalty_signin : credentials_authenticated";
    public static String FIRE_BASE_SCREEN_NAME_CIAM_LOYALTY_SIGN_IN_ACCESS_TOKEN_SERVICE = "loyalty_signin : successful_signin";
    public static String FIRE_BASE_SCREEN_NAME_LOYALTY_SIGN_IN_TFA_SUCCESSFULL = "loyalty_signin : tfa_successful";

    /**
     * REGISTRATION
     */

    public static String FIRE_BASE_SCREEN_NAME_TOUR_SCREEN = "Registration : get_started";

    /**
     * FIRE_BASE_SCREEN_NAME_TOUR_SIGN_IN and FIRE_BASE_SCREEN_NAME_TOUR_REGISTER_NOW hold the same
     * value, so these two screens cannot be told apart in reports; one needs a new value if they
     * must be separated.
     */
    public static String FIRE_BASE_SCREEN_NAME_TOUR_SIGN_IN = "Registration : Get started tour";
    public static String FIRE_BASE_SCREEN_NAME_CARD_SELECTION_SCREEN = "add_a_card : which_card";
    public static String FIRE_BASE_SCREEN_NAME_CREDIT_CARD_INFO = "add_a _card : mastercard";
    public static String FIRE_BASE_SCREEN_NAME_PERSONAL_INFORMATION = "add_a_card : PII";
    /**
     * These 'Register : ...' screen names reappear at the start of
     * FIRE_BASE_EVENT_CREDIT_CARD_LOOKUP, FIRE_BASE_EVENT_ENTER_LOYALTY_CARD_DETAIL and the step-2
     * continue event, each of which adds ' : Continue' to the screen name.
     */
    public static String FIRE_BASE_SCREEN_NAME_CREDIT_CARD_LOOKUP = "Register : Credit Card Lookup";
    public static String FIRE_BASE_SCREEN_NAME_HYBRIS_CRED_STEP_2 = "Register : Hybris Creds setup 2";
    public static String FIRE_BASE_SCREEN_NAME_ENTER_LOYLTY = "Register : Enter Loyalty Card detail";

    /**
     * Registration screen names use 'Registration : <Step>'. The event constants for these steps
     * repeat the step in lower case, as in 'Registration : enter rewards card : cancel', and the
     * button constants put ' - ' where the events put ' : '.
     */
    public static String FIRE_BASE_SCREEN_NAME_REGISTER_REWARD_CARD = "Registration : Enter Rewards Card";
    public static String FIRE_BASE_SCREEN_NAME_LOYALTY_CARD_SUCCESS = "Registration : Loyalty Success";
    public static String FIRE_BASE_SCREEN_NAME_MASTER_CARD = "Registration : Enter Mastercard";
    public static String FIRE_BASE_SCREEN_NAME_MASTER_CARD_SUCCESS = "Registration : Mastercard Success";
    public static String FIRE_BASE_SCREEN_NAME_PERSONAL_INFORMATION_LOYALTY_PROFILE = "Registration : PII Loyalty Profile";
    public static String FIRE_BASE_SCREEN_NAME_ADD_REWARD_NEW = "Registration : Add Rewards Card";
    public static String FIRE_BASE_SCREEN_NAME_CARD_SELECTION_NEW = "Registration : Who are you";
    public static String FIRE_BASE_SCREEN_NAME_TOUR_REGISTER_NOW = "Registration : Get started tour";
    /**
     * These three tour entries equal FIRE_BASE_EVENT_NAME_TOUR_DIGITAL_TERM_CONDITION,
     * FIRE_BASE_EVENT_NAME_TOUR_PRIVACY_POLICY and the start of both tour contact-us event values,
     * so screen and event reports share one label.
     */
    public static String FIRE_BASE_SCREEN_NAME_TOUR_DIGITAL_TERM_CONDITION = "Tour : Triangle Digital TnC";
    public static String FIRE_BASE_SCREEN_NAME_TOUR_PRIVACY_POLICY = "Tour : Privacy";
    public static String FIRE_BASE_SCREEN_NAME_TOUR_SUPPORT_CONTACT_US = "Tour : Contact Us";
    public static String FIRE_BASE_SCREEN_NAME_MASTER_CARD_SUCCESS_CIAM = "add_a_card : mastercard_success";

    /**
     * Each tour page name is identical to the matching FIRE_BASE_CLASS_NAME_TOUR_PAGE_* value, so
     * passing that pair to setScreenFragmentName reports the same text as both screen name and
     * class name.
     */
    public static String FIRE_BASE_SCREEN_NAME_TOUR_PAGE_1 = "Tour Page 1";
    public static String FIRE_BASE_SCREEN_NAME_TOUR_PAGE_2 = "Tour Page 2";
    public static String FIRE_BASE_SCREEN_NAME_TOUR_PAGE_3 = "Tour Page 3";
    public static String FIRE_BASE_SCREEN_NAME_TOUR_PAGE_4 = "Tour Page 4";

    /**
     * The home barcode screen name and its class label FIRE_BASE_CLASS_NAME_HOME_BARCODE differ
     * only in separator, ' : ' here and ' - ' there.
     */
    public static String FIRE_BASE_SCREEN_NAME_HOME_BARCODE = "Home : Barcode";
    public static String FIRE_BASE_SCREEN_NAME_CAROUSEL_BANK_SIGN_IN = "Sign In : bank_signin";
    public static String FIRE_BASE_SCREEN_NAME_CAROUSEL_HYBRIS_SIGN_IN = "sign_in : loyalty_signin";

    /**
     * Every FIRE_BASE_BUTTON_NAME_HOW_TO_WANT_TO_SIGN_IN_* constant further down holds exactly
     * this screen name, so each choice made on the decision screen carries the screen's own label.
     */
    public static String FIRE_BASE_SCREEN_NAME_HOW_TO_WANT_TO_SIGN_IN = "sign_in : decision_screen";
    public static String FIRE_BASE_SCREEN_NAME_DISPLAY_LOYALTY_BARCODE = "sign_in : display_loyalty_barcode";
    /**
     * The add_a_card screen names double as button values in the add-a-card section further down.
     * For example, FIRE_BASE_BUTTON_NAME_REWARD_CARD_SUCCESS_CONTINUE equals
     * FIRE_BASE_SCREEN_NAME_REWARD_CARD_SUCCESS, which lets each action be traced back to its
     * screen.
     */
    public static String FIRE_BASE_SCREEN_NAME_ADD_REWARD_CARD = "add_a_card : rewards_card";
    public static String FIRE_BASE_SCREEN_NAME_VALIDATE_LC_DATA = "add_a_card : validate_rewards_card";
    public static String FIRE_BASE_SCREEN_NAME_REWARD_CARD_SUCCESS = "add_a_card : loyalty_success";
    public static String FIRE_BASE_SCREEN_NAME_ADD_REWARD_CARD_YOU_NEED_REWARDS_CARD = "add_a_card : you_need_rewardscard";
    public static String FIRE_BASE_SCREEN_NAME_CTB_CREDIT_SIGN_IN = "accounts : ctb_credit_sign_in";
    public static String FIRE_BASE_SCREEN_NAME_CTB_SIGN_IN_ONLY = "accounts : ctb_credit_sign_in_only";
    /**
     * FIRE_BASE_ITEM_ID_SUB_LOYALTY_SIGN_IN holds this same text, so sub-loyalty item events and
     * the screen view share one label.
     */
    public static String FIRE_BASE_SCREEN_NAME_SUB_LOYALTY_SIGN_IN = "sign_in : sub_loyalty_signin";
    /**
     * Each coach-mark screen name is 'coachmarks : ' followed by the matching
     * FIRE_BASE_ITEM_ID_COACH_MARK_SCREEN1 to 3 value. The
     * FIRE_BASE_CUSTOM_NAME_COACH_MARK_SCREEN* constants hold the shared 'coachmarks' part on its
     * own.
     */
    public static String FIRE_BASE_SCREEN_NAME_COACH_MARK_SCREEN1 = "coachmarks : rewards";
    public static String FIRE_BASE_SCREEN_NAME_COACH_MARK_SCREEN2 = "coachmarks : messages";
    public static String FIRE_BASE_SCREEN_NAME_COACH_MARK_SCREEN3 = "coachmarks : offers";

    /**
     * Both card variants report as 'Accounts', the same text as FIRE_BASE_SCREEN_NAME_ACCOUNTS.
     * The month and refine views below also share one value per history type, so reports merge
     * each such group into a single screen.
     */
    public static String FIRE_BASE_SCREEN_NAME_ACCOUNT_CREDIT_CARD = "Accounts";
    public static String FIRE_BASE_SCREEN_NAME_ACCOUNT_LOYALTY_CARD = "Accounts";
    public static String FIRE_BASE_SCREEN_NAME_ACCOUNT_TRANSACTION_MONTH = "Accounts : Credit Transaction History";
    public static String FIRE_BASE_SCREEN_NAME_ACCOUNT_TRANSACTION_REFINE = "Accounts : Credit Transaction History";

    /**
     * The fingerprint, remember-username, forgot-password, forgot-username and enrol account
     * events further down start with this screen name followed by ' : '.
     */
    public static String FIRE_BASE_SCREEN_NAME_ACCOUNT_CREDIT_SIGN_IN = "Accounts : CTB Creds Sign in";

    public static String FIRE_BASE_SCREEN_NAME_ACCOUNT_ACTIVITY_MONTH = "Accounts : Loyalty Activity History";
    public static String FIRE_BASE_SCREEN_NAME_ACCOUNT_ACTIVITY_REFINE = "Accounts : Loyalty Activity History";
    /**
     * The bank-login-only screens go with the FIRE_BASE_EVENT_NAME_BANK_LOGIN_ONLY_* events. Those
     * events use the lower-case 'ctb_credit_sign_in_only' form also found in
     * FIRE_BASE_SCREEN_NAME_CTB_SIGN_IN_ONLY, not the title-case text used here.
     */
    public static String FIRE_BASE_SCREEN_NAME_BANK_LOGIN_ONLY_SIGN_IN = "Accounts : CTB Credit Sign in only";
    public static String FIRE_BASE_SCREEN_NAME_BANK_LOGIN_ONLY_SIGN_IN_LEARN_MORE = "Accounts : Sign In Enrol Learn More";
    public static String FIRE_BASE_SCREEN_NAME_BANK_LOGIN_ONLY_AFTER_SIGN_IN = "Accounts : Transactions";
    public static String FIRE_BASE_SCREEN_NAME_BANK_LOGIN_ONLY_TRANSACTION_HISTORY = "Accounts : Transaction History";


    /**
     *  ITEM ID
     */

    public static String FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_BUTTON_CREDENTIAL_ACCOUNTS_LOGIN_200 = "signin : loyalty_signin";
    /**
     * Every loyalty item id in this group holds 'signin : loyalty_signin'. The outcome is carried
     * only by the paired FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_* or
     * FIRE_BASE_ITEM_NAME_SIGN_IN_TFA_SUCCESSFULL value, so both fields must be logged or the
     * cases collapse into one.
     */
    public static String FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_BIOMETRIC_CREDENTIAL_ACCOUNTS_LOGIN_200 = "signin : loyalty_signin";
    public static String FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_ACCESS_TOKEN_200 = "signin : loyalty_signin";

    public static String FIRE_BASE_ITEM_ID_LOYALTY_SIGN_IN_TFA_SUCCESSFULL = "signin : loyalty_signin";
    /**
     * These two ids pair with FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_ACCOUNTS_LOGIN_403100 and
     * the _403101_OR_403102 item name. Their values name the follow-up the user needs: a password
     * change or the tfa step.
     */
    public static String FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_ACCOUNTS_LOGIN_403100 = "signin : loyalty_signin";
    public static String FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_ACCOUNTS_LOGIN_403101_OR_403102 = "signin : loyalty_signin";

    /**
     * The biometric and button bank ids hold 'sign_in : bank_signin', while the profile and idp
     * ids start with 'signin : ', so reports list them under separate ids. The item names
     * bank_signin_bio and bank_signin_button tell the first two apart.
     */
    public static String FIRE_BASE_ITEM_ID_SITBO_BANK_BIOMETRICS_MAS_USER_LOGIN_SUCCESS_200 ="sign_in : bank_signin";
    public static String FIRE_BASE_ITEM_ID_SITBO_BANK_BUTTON_MAS_USER_LOGIN_SUCCESS_200 = "sign_in : bank_signin";
    public static String FIRE_BASE_ITEM_ID_SITBO_BANK_SIGNIN_RETRIEVE_EPROFILE_200 = "signin : sitbo_bank_signin";
    public static String FIRE_BASE_ITEM_ID_IDP_BANK_SIGNIN_200 = "signin : idp_bank_signin";


    /**
     * Class names are the second label that setScreenFragmentName sends, and they need not match
     * the screen name. FIRE_BASE_CLASS_NAME_HOME, for example, is 'Home - Offers', while the
     * screen name is 'Home'.
     */
    public static String FIRE_BASE_CLASS_NAME_OFFERS ="Offers";
    public static String FIRE_BASE_CLASS_NAME_MESSAGES ="Messages";
    public static String FIRE_BASE_CLASS_NAME_BADGES ="Badges";
    public static String FIRE_BASE_CLASS_NAME_HOME ="Home - Offers";
    public static String FIRE_BASE_CLASS_NAME_MORE_TCC_GET ="Get a TCC";
    public static String FIRE_BASE_CLASS_NAME_HOME_BARCODE ="Home - Barcode";
    public static String FIRE_BASE_CLASS_NAME_TOUR_PAGE_1 ="Tour Page 1";
    public static String FIRE_BASE_CLASS_NAME_TOUR_PAGE_2 ="Tour Page 2";
    public static String FIRE_BASE_CLASS_NAME_TOUR_PAGE_3 ="Tour Page 3";
    public static String FIRE_BASE_CLASS_NAME_TOUR_PAGE_4 ="Tour Page 4";
    public static String FIRE_BASE_CLASS_NAME_TOUR_SIGN_IN ="Tour - Sign In";

    /**
     * OFFER
     **/
    public static String FIRE_BASE_PROPERTY_NAME_HOME_OFFER = "Offer ";
    /**
     * Both offer property values end with a space, which stays in any string built from them.
     * FIRE_BASE_BUTTON_NAME_HOME_ACTIVATED_OFFER holds the same text as
     * FIRE_BASE_EVENT_NAME_ACTIVATED_OFFER.
     */
    public static String FIRE_BASE_PROPERTY_NAME_HOME_OFFER_ACTIVATE = "Offer : Activate ";
    public static String FIRE_BASE_BUTTON_NAME_HOME_OFFER = "Home Offer";
    public static String FIRE_BASE_BUTTON_NAME_HOME_OFFER_ID = "OfferID";
    public static String FIRE_BASE_BUTTON_NAME_HOME_OFFER_ACTIVATE = "Home Offer Activate";
    public static String FIRE_BASE_PROPERTY_NAME_HOME_OFFER_VIEW = "Home : View Offers";
    public static String FIRE_BASE_BUTTON_NAME_HOME_OFFER_VIEW = "Home View Offers";
    public static String FIRE_BASE_EVENT_NAME_VIEWED_OFFER = "Viewed_Offer";
    public static String FIRE_BASE_EVENT_NAME_OFFER_ACTIVATE = "Offer : Activate";
    public static String FIRE_BASE_BUTTON_NAME_OFFER_ACTIVATE = "Offer Activate";
    public static String FIRE_BASE_BUTTON_NAME_OFFER_VIEW = "Offer View";
    public static String FIRE_BASE_EVENT_NAME_ACTIVATED_OFFER = "Activated_Offer";
    public static String FIRE_BASE_BUTTON_NAME_HOME_ACTIVATED_OFFER = "Activated_Offer";

    /**
     * Sign In
     */
    public static String FIRE_BASE_EVENT_NAME_SIGN_IN = "Sign In : Sign In";
    /**
     * Sign-in pairs hold an event value with ' : ' and a button value with ' - '. The remember-me
     * pair is the exception: both of its values are 'Sign In : Remember Me'.
     */
    public static String FIRE_BASE_BUTTON_NAME_SIGN_IN = "Sign In";
    public static String FIRE_BASE_EVENT_NAME_SIGN_IN_TOUCH_ID = "Sign In : Fingerprint";
    public static String FIRE_BASE_BUTTON_NAME_SIGN_IN_TOUCH_ID = "Sign In - Fingerprint";
    public static String FIRE_BASE_EVENT_NAME_SIGN_IN_REMEBER_ME = "Sign In : Remember Me";
    public static String FIRE_BASE_BUTTON_NAME_SIGN_IN_REMEBER_ME = "Sign In : Remember Me";
    public static String FIRE_BASE_EVENT_NAME_SIGN_IN_FORGOT_PASSSWORD = "Sign In : Forgot Password";
    public static String FIRE_BASE_BUTTON_NAME_SIGN_IN_FORGOT_PASSSWORD = "Sign In - Forgot Password";


    /**
     * Messages and Update
     **/
    public static String FIRE_BASE_EVENT_NAME_VIEWED_MESSAGE = "Viewed_Message";
    /**
     * Message actions pair a button value with an event value of the form 'Message : <action>'.
     * FIRE_BASE_PROPERTY_NAME_MESSAGES_ID holds the label 'MessageID', written the same way as
     * 'OfferID' in the offer group.
     */
    public static String FIRE_BASE_BUTTON_NAME_MESSAGE_DELETE = "Message Delete";
    public static String FIRE_BASE_BUTTON_NAME_MESSAGE_SAVE = "Message Save";
    public static String FIRE_BASE_PROPERTY_NAME_MESSAGES_ID = "MessageID";
    public static String FIRE_BASE_EVENT_NAME_MESSAGE_DELETE = "Message : Delete";
    public static String FIRE_BASE_EVENT_NAME_MESSAGE_SAVE = "Message : Save";

    /**
     * Registration
     */

    public static String FIRE_BASE_CUSTOM_EVENT_NAME_TOUR_SCREEN = "Registration";
    /**
     * The registration tour uses 'Registration' as its custom event name. Join-now and sign-in
     * share the button value 'registration : get_started', which is
     * FIRE_BASE_SCREEN_NAME_TOUR_SCREEN in lower case, so only the short event value separates the
     * two actions.
     */
    public static String FIRE_BASE_BUTTON_NAME_TOUR_SCREEN_JOIN_NOW = "registration : get_started";
    public static String FIRE_BASE_EVENT_NAME_TOUR_SCREEN_JOIN_NOW = "join_now";
    public static String FIRE_BASE_BUTTON_NAME_TOUR_SCREEN_SIGN_IN = "registration : get_started";
    public static String FIRE_BASE_EVENT_NAME_TOUR_SCREEN_SIGN_IN = "sign_in";
    public static String FIRE_BASE_BUTTON_NAME_TOUR_SCREEN_SUPPORT = "get_started : decision_screen";
    public static String FIRE_BASE_EVENT_NAME_TOUR_SCREEN_SUPPORT = "support";
    public static String FIRE_BASE_EVENT_NAME_TOUR_SUPPORT_CONTACT_US_XXXX = "Tour : Contact Us : Loyalty";

    public static String FIRE_BASE_EVENT_NAME_TOUR_SUPPORT_CONTACT_US_6475 = "Tour : Contact Us : Credit";

    public static String FIRE_BASE_EVENT_NAME_TOUR_SUPPORT = "Tour : Support";
    public static String FIRE_BASE_BUTTON_NAME_TOUR_SUPPORT = "Tour - Support";

    public static String FIRE_BASE_BUTTON_NAME_TOUR_SUPPORT_CONTACT_US_XXXX = "1-XXX-XXX-XXXX";


    public static String FIRE_BASE_BUTTON_NAME_TOUR_SUPPORT_CONTACT_US_6475 = "1-800-459-6475";

    public static String FIRE_BASE_BUTTON_NAME_TOUR_PRIVACY_POLICY = "Tour - Privacy Policy";
    public static String FIRE_BASE_EVENT_NAME_TOUR_PRIVACY_POLICY = "Tour : Privacy";
    public static String FIRE_BASE_BUTTON_NAME_TOUR_DIGITAL_TERM_CONDITION = "Tour - Terms & Conditions";
    public static String FIRE_BASE_EVENT_NAME_TOUR_DIGITAL_TERM_CONDITION = "Tour : Triangle Digital TnC";

    /**
     * Registration step actions come in event/button pairs that differ only in separator, ' : '
     * for the event and ' - ' for the button, around the lower-case step name and action.
     */
    public static String FIRE_BASE_EVENT_NAME_CARD_SELECTION_NEW_CANCEL = "Registration : who are you :  cancel";
    public static String FIRE_BASE_BUTTON_NAME_CARD_SELECTION_NEW_CANCEL = "Registration - who are you -  cancel";
    public static String FIRE_BASE_EVENT_NAME_ADD_REWARD_NEW_DIGITAL_CARD = "Registration : add rewards card : digital card";
    public static String FIRE_BASE_BUTTON_NAME_ADD_REWARD_NEW_DIGITAL_CARD = "Registration - add rewards card - digital card";
    public static String FIRE_BASE_EVENT_NAME_ADD_REWARD_NEW_CANCEL = "Registration : add rewards card : cancel";
    public static String FIRE_BASE_BUTTON_NAME_ADD_REWARD_NEW_CANCEL = "Registration - add rewards card - cancel";
    public static String FIRE_BASE_EVENT_NAME_ADD_REWARD_NEW_CONTINUE = "Registration : add rewards card : continue";
    public static String FIRE_BASE_BUTTON_NAME_ADD_REWARD_NEW_CONTINUE = "Registration - add rewards card - continue";


    public static String FIRE_BASE_EVENT_NAME_REGISTER_REWARD_CARD_CANCEL = "Registration : enter rewards card : cancel";
    public static String FIRE_BASE_BUTTON_NAME_REGISTER_REWARD_CARD_CANCEL = "Registration - enter rewards card - cancel";
    public static String FIRE_BASE_EVENT_NAME_REGISTER_REWARD_CARD_CONTINUE = "Registration :\u00a0enter rewards card : continue";
    public static String FIRE_BASE_BUTTON_NAME_REGISTER_REWARD_CARD_CONTINUE = "Registration -\u00a0enter rewards card - continue";

    public static String FIRE_BASE_EVENT_NAME_MASTER_CARD_CANCEL = "Registration : enter mastercard : cancel";
    public static String FIRE_BASE_BUTTON_NAME_MASTER_CARD_CANCEL = "Registration - enter mastercard - cancel";
    public static String FIRE_BASE_EVENT_NAME_MASTER_CARD_CONTINUE = "Registration :\u00a0enter mastercard : continue";
    public static String FIRE_BASE_BUTTON_NAME_MASTER_CARD_CONTINUE = "Registration -\u00a0enter mastercard - continue";

    public static String FIRE_BASE_EVENT_NAME_MASTER_CARD_SUCCESS_CONTINUE = "Registration :\u00a0mastercard success : continue";
    public static String FIRE_BASE_BUTTON_NAME_MASTER_CARD_SUCCESS_CONTINUE = "Registration -\u00a0mastercard success - continue";


    public static String FIRE_BASE_EVENT_NAME_LOYALTY_CARD_SUCCESS_CONTINUE = "Registration :\u00a0loyalty success : continue";
    public static String FIRE_BASE_BUTTON_NAME_LOYALTY_CARD_SUCCESS_CONTINUE = "Registration -\u00a0loyalty success - continue";


    public static String FIRE_BASE_EVENT_NAME_PERSONAL_INFORMATION_LOYALTY_PROFILE_CANCEL = "Registration : pii loyalty profile : cancel";
    public static String FIRE_BASE_BUTTON_NAME_PERSONAL_INFORMATION_LOYALTY_PROFILE_CANCEL = "Registration - pii loyalty profile - cancel";

    public static String FIRE_BASE_EVENT_NAME_PERSONAL_INFORMATION_LOYALTY_PROFILE_CONTINUE = "Registration :\u00a0pii loyalty profile : continue";
    public static String FIRE_BASE_BUTTON_NAME_PERSONAL_INFORMATION_LOYALTY_PROFILE_CONTINUE = "Registration -\u00a0pii loyalty profile - continue";


    /**
     * Add a rewards card
     **/

    public static String FIRE_BASE_CUSTOM_EVENT_NAME_ADD_REWARD_CARD = "add_a_card";
    /**
     * In the add-a-card section every custom event constant holds 'add_a_card', and event values
     * are short action words reused across screens, such as 'continue', 'cancel' and
     * 'digital_card'. The button value names the screen, so it is what tells a rewards-card
     * continue from a PII continue.
     */
    public static String FIRE_BASE_BUTTON_NAME_ADD_REWARD_GET_YOUR_CARD = "add_a_card : rewards_card";
    public static String FIRE_BASE_EVENT_NAME_ADD_REWARD_GET_YOUR_CARD = "digital_card";
    public static String FIRE_BASE_BUTTON_NAME_ADD_REWARD_CARD_CONTINUE = " add_a_card : rewards_card";
    public static String FIRE_BASE_EVENT_NAME_ADD_REWARD_CARD_CONTINUE = "continue";
    public static String FIRE_BASE_BUTTON_NAME_ADD_REWARD_CARD_CANCEL = "add_a_card : rewards_card";
    public static String FIRE_BASE_EVENT_NAME_ADD_REWARD_CARD_CANCEL = "cancel";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_ADD_REWARD_GET_A_CARD = "add_a_card";
    public static String FIRE_BASE_BUTTON_NAME_ADD_REWARD_CARD_GET_A_CARD = "add_a_card : you_need_rewardscard";
    public static String FIRE_BASE_EVENT_NAME_ADD_REWARD_CARD_GET_A_CARD = "digital_card";
    /**
     * digital_card_cancel is the only cancel in this section with its own event word; every other
     * cancel here uses plain 'cancel'.
     */
    public static String FIRE_BASE_EVENT_NAME_ADD_REWARD_CARD_GET_A_CARD_CANCEL = "digital_card_cancel";
    public static String FIRE_BASE_BUTTON_NAME_VALIDATE_LC_DATA_CONTINUE = " add_a_card : validate_rewards_card ";
    public static String FIRE_BASE_EVENT_NAME_VALIDATE_LC_DATA_CONTINUE = "continue";
    public static String FIRE_BASE_BUTTON_NAME_VALIDATE_LC_DATA_CANCEL = "add_a_card : validate_rewards_card ";
    public static String FIRE_BASE_EVENT_NAME_VALIDATE_LC_DATA_CANCEL = "cancel";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_VALIDATE_LC_DATA = "add_a_card";

    public static String FIRE_BASE_BUTTON_NAME_REWARD_CARD_SUCCESS_CONTINUE = "add_a_card : loyalty_success";
    public static String FIRE_BASE_EVENT_NAME_REWARD_CARD_SUCCESS_CONTINUE = "continue";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_REWARD_CARD_SUCCESS = "add_a_card";

    public static String FIRE_BASE_BUTTON_NAME_PERSONAL_INFORMATION_CONTINUE = " add_a_card : PII";
    public static String FIRE_BASE_EVENT_NAME_PERSONAL_INFORMATION_CONTINUE = "continue";
    public static String FIRE_BASE_BUTTON_NAME_PERSONAL_INFORMATION_CANCEL = "add_a_card : PII ";
    public static String FIRE_BASE_EVENT_NAME_PERSONAL_INFORMATION_CANCEL = "cancel";
    public static String FIRE_BASE_BUTTON_NAME_PERSONAL_INFORMATION_DOWNLOAD_TERMS_CONDITIONS_PDF = " add_a_card : PII";
    /**
     * The PII screen has two terms actions, a program_terms_conditions_download event and a
     * terms_conditions event. It also has a separate link label that extends the screen name with
     * ' : terms and conditions'.
     */
    public static String FIRE_BASE_EVENT_NAME_PERSONAL_INFORMATION_DOWNLOAD_TERMS_CONDITIONS_PDF = "program_terms_conditions_download";
    public static String FIRE_BASE_BUTTON_NAME_PERSONAL_INFORMATION_TERMS_CONDITIONS = "add_a_card : PII ";
    public static String FIRE_BASE_EVENT_NAME_PERSONAL_INFORMATION_TERMS_CONDITIONS = "terms_conditions";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_PERSONAL_INFORMATION = "add_a_card";
    public static String FIRE_BASE_LINK_NAME_PERSONAL_INFORMATION_TERMS_CONDITION = "add_a_card : PII : terms and conditions";
    public static String FIRE_BASE_BUTTON_NAME_MASTER_CARD_SUCCESS_CONTINUE_CIAM = "add_a_card : mastercard_success";
    public static String FIRE_BASE_EVENT_NAME_MASTER_CARD_SUCCESS_CONTINUE_CIAM = "continue";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_MASTER_CARD_SUCCESS = "add_a_card";
    public static String FIRE_BASE_BUTTON_NAME_CREDIT_CARD_INFO_CONTINUE = " add_a_card : mastercard ";
    public static String FIRE_BASE_EVENT_NAME_CREDIT_CARD_INFO_CONTINUE = "continue";
    public static String FIRE_BASE_BUTTON_NAME_CREDIT_CARD_INFO_CANCEL = "add_a_card : mastercard";
    public static String FIRE_BASE_EVENT_NAME_CREDIT_CARD_INFO_CANCEL = "cancel";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_CREDIT_CARD_INFO = "add_a_card";
    /**
     * All four which-card choices share the button value 'add_a_card : which_card', the same text
     * as FIRE_BASE_SCREEN_NAME_CARD_SELECTION_SCREEN, so the event value alone carries the choice.
     */
    public static String FIRE_BASE_EVENT_NAME_CARD_SELECTION_MASTER_CARD = "mastercard";
    public static String FIRE_BASE_BUTTON_NAME_CARD_SELECTION_MASTER_CARD = "add_a_card : which_card";
    public static String FIRE_BASE_EVENT_NAME_CARD_SELECTION_REWARD_CARD = "rewards_card";
    public static String FIRE_BASE_BUTTON_NAME_CARD_SELECTION_REWARD_CARD = "add_a_card : which_card";
    public static String FIRE_BASE_EVENT_NAME_CARD_SELECTION_CANCEL = "cancel";
    public static String FIRE_BASE_BUTTON_NAME_CARD_SELECTION_CANCEL = "add_a_card : which_card";
    public static String FIRE_BASE_BUTTON_NAME_CARD_SELECTION_DIGITAL_CARD = "add_a_card : which_card";
    public static String FIRE_BASE_EVENT_NAME_CARD_SELECTION_DIGITAL_CARD = "digital_card";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_CARD_SELECTION = "add_a_card";


    /**
     * ciam
     */

    public static String FIRE_BASE_EVENT_CREDIT_CARD_LOOKUP = "Register : Credit Card Lookup : Continue";

    /**
     * The error event extends the lookup screen name with ' -> Error/Fail' rather than ' : ', so a
     * filter on the ' : ' form catches the continue event but not this one.
     */
    public static String FIRE_BASE_EVENT_CREDIT_CARD_LOOKUP_ERROR = "Register : Credit Card Lookup -> Error/Fail";

    public static String FIRE_BASE_EVENT_HYBRIS_STEP_2_CONTINUE = "Register : Hybris Creds setup 2 : Continue";

    public static String FIRE_BASE_EVENT_ENTER_LOYALTY_CARD_DETAIL = "Register : Enter Loyalty Card detail : Continue";

    /**
     * CIAM_Error is the event name that commonFireBaseEventOnFailureResponseApiResponse logs
     * under. The four constants after it are the pieces that method joins into the item name:
     * 'ErrCode_' plus the code, the ', ' separator, and 'Err_' plus the first error, or the fixed
     * Err_gen01 when the response has neither key.
     */
    public static String FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API = "CIAM_Error";
    public static String FIRE_BASE_ITEM_NAME_CIAM_COMMON_API_GENERAL_ERROR = "Err_gen01";
    public static String FIRE_BASE_ITEM_NAME_CIAM_COMMON_API_ERR_CODE = "ErrCode_";
    public static String FIRE_BASE_ITEM_NAME_CIAM_COMMON_API_SEPARATOR = ", ";
    public static String FIRE_BASE_ITEM_NAME_CIAM_COMMON_API_ERRORS = "Err_";
    /**
     * ErrorCode_ is a different prefix from the 'ErrCode_' used in the common CIAM error text, so
     * values built with it report under their own prefix.
     */
    public static String FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE = "ErrorCode_";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_CIAM_VALIDATE_CARD = "CIAM_Validate_Card";

    public static String FIRE_BASE_CUSTOM_NAME_GIGYA_TFA_FINALIZE = "GIGYA_TFA_Error";

    /**
     * The event and custom event constants here share one value. 'gen01' and 'Err_' are the pieces
     * for a general and a coded error; unlike the CIAM set, the general piece carries no 'Err_'
     * prefix.
     */
    public static String FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR = "Hybris_Error";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR = "Hybris_Error";
    public static String FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_GENERAL_ERR = "gen01";
    public static String FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_ERR = "Err_";

    /**
     * ACCOUNTS
     **/

    public static String FIRE_BASE_EVENT_NAME_ACCOUNT_WHEEL_INFO = "Accounts : Balance Wheel Info";
    /**
     * Accounts actions pair an event value 'Accounts : <context> : <action>' with a short button
     * text. Several button values are bare words such as 'Fingerprint' or 'SIGN IN', so the event
     * value is what places them on a screen.
     */
    public static String FIRE_BASE_BUTTON_NAME_ACCOUNT_WHEEL_INFO = "Balance Wheel Info";

    public static String FIRE_BASE_EVENT_NAME_ACCOUNT_BALANCE_DUE_INFO = "Accounts : Balance Due Info";
    public static String FIRE_BASE_BUTTON_NAME_ACCOUNT_BALANCE_DUE_INFO = "Balance Due Info";

    public static String FIRE_BASE_EVENT_NAME_ACCOUNT_MIN_PAYMENT_DUE = "Accounts : Minimum Payment Info";
    public static String FIRE_BASE_BUTTON_NAME_ACCOUNT_MIN_PAYMENT_DUE = "Minimum Payment Info";

    public static String FIRE_BASE_EVENT_NAME_ACCOUNT_TOUCH_ID = "Accounts : CTB Creds Sign in : Fingerprint";
    public static String FIRE_BASE_BUTTON_NAME_ACCOUNT_TOUCH_ID = "Fingerprint";

    public static String FIRE_BASE_EVENT_NAME_ACCOUNT_REMEMBER_USERNAME = "Accounts : CTB Creds Sign in : Remember Username";
    public static String FIRE_BASE_BUTTON_NAME_ACCOUNT_REMEMBER_USERNAME = "Remember Username";


    public static String FIRE_BASE_EVENT_NAME_ACCOUNT_FORGOT_PASSWORD = "Accounts : CTB Creds Sign in : Forgot Password";
    public static String FIRE_BASE_BUTTON_NAME_ACCOUNT_FORGOT_PASSWORD = "Forgot Password";

    public static String FIRE_BASE_EVENT_NAME_ACCOUNT_FORGOT_USERNAME = "Accounts : CTB Creds Sign in : Forgot Username";
    public static String FIRE_BASE_BUTTON_NAME_ACCOUNT_FORGOT_USERNAME = "Forgot Username";

    public static String FIRE_BASE_EVENT_NAME_ACCOUNT_ENROL = "Accounts : CTB Creds Sign in : Enrol";
    public static String FIRE_BASE_BUTTON_NAME_ACCOUNT_ENROL = "ENROL";

    public static String FIRE_BASE_EVENT_NAME_ACCOUNT_SIGN_IN = "SAccounts : CTB Creds Sign in : Sign In";
    public static String FIRE_BASE_BUTTON_NAME_ACCOUNT_SIGN_IN = "SIGN IN";

    public static String FIRE_BASE_EVENT_NAME_ACCOUNT_VIEW_TRANSACTION = "Accounts : Credit : Transaction History";
    public static String FIRE_BASE_BUTTON_NAME_ACCOUNT_VIEW_TRANSACTION = "View Transaction History";

    public static String FIRE_BASE_EVENT_NAME_ACCOUNT_VIEW_ACTIVITY = "Accounts : Loyalty : Activity History";
    public static String FIRE_BASE_BUTTON_NAME_ACCOUNT_VIEW_ACTIVITY = "View Activity History";


    /**
     * Bank-login-only actions pair ' : ' events with ' - ' buttons around
     * 'ctb_credit_sign_in_only'. The sign_in_2a pair belongs to the linked-loyalty sign-in
     * constants.
     */
    public static String FIRE_BASE_EVENT_NAME_BANK_LOGIN_ONLY_SIGN_IN = "Accounts : ctb_credit_sign_in_only : sign_in";
    public static String FIRE_BASE_BUTTON_NAME_BANK_LOGIN_ONLY_SIGN_IN = "Accounts - ctb_credit_sign_in_only - sign_in";

    public static String FIRE_BASE_EVENT_NAME_BANK_LOGIN_ONLY_ENROLL_NOW = "Accounts : ctb_credit_sign_in_only : enrol";
    public static String FIRE_BASE_BUTTON_NAME_BANK_LOGIN_ONLY_ENROLL_NOW = "Accounts - ctb_credit_sign_in_only - enrol";

    public static String FIRE_BASE_EVENT_NAME_BANK_LOGIN_ONLY_LINKED_LOYALTY_SIGN_IN= "Accounts : ctb_credit_sign_in_only : sign_in_2a";
    public static String FIRE_BASE_BUTTON_NAME_BANK_LOGIN_ONLY_LINKED_LOYALTY_SIGN_IN = "Accounts - ctb_credit_sign_in_only - sign_in_2a";

    public static String FIRE_BASE_EVENT_NAME_BANK_LOGIN_ONLY_LEARN_MORE= "Accounts : ctb_credit_sign_in_only : learn_more";
    public static String FIRE_BASE_BUTTON_NAME_BANK_LOGIN_ONLY_LEARN_MORE = "Accounts - ctb_credit_sign_in_only - learn_more";

    public static String FIRE_BASE_EVENT_NAME_BANK_LOGIN_ONLY_VIEW_TRANSACTION = "Accounts : ctb_credit_sign_in_only : view_more_transactions";
    public static String FIRE_BASE_BUTTON_NAME_BANK_LOGIN_ONLY_VIEW_TRANSACTION = "Accounts - ctb_credit_sign_in_only - view_more_transactions";

    /**
     * More
     */

    public static String FIRE_BASE_BUTTON_NAME_MORE_REWARDS_ACCOUNT_TOGGLE_ON = "Fingerprint toggle on";
    /**
     * The fingerprint toggle has separate on and off constants rather than one event with a state,
     * so enabling and disabling appear as two event values. The password and email pairs use
     * identical event and button text.
     */
    public static String FIRE_BASE_EVENT_NAME_MORE_REWARDS_ACCOUNT_TOGGLE_ON = "More : Triangle Rewards Account : Fingerprint : Enabled";
    public static String FIRE_BASE_BUTTON_NAME_MORE_REWARDS_ACCOUNT_TOGGLE_OFF = "Fingerprint toggle off";
    public static String FIRE_BASE_EVENT_NAME_MORE_REWARDS_ACCOUNT_TOGGLE_OFF = "More : Triangle Rewards Account : Fingerprint : Disabled";
    public static String FIRE_BASE_EVENT_NAME_MORE_REWARDS_ACCOUNT_PASSWORD = "More : Triangle Rewards Account : Change Password";
    public static String FIRE_BASE_BUTTON_NAME_MORE_REWARDS_ACCOUNT_PASSWORD = "More : Triangle Rewards Account : Change Password";
    public static String FIRE_BASE_EVENT_NAME_MORE_REWARDS_ACCOUNT_EMAIL_COMMUNICATION = "More : Triangle Rewards Account : Email Communications";
    public static String FIRE_BASE_BUTTON_NAME_MORE_REWARDS_ACCOUNT_EMAIL_COMMUNICATION = "More : Triangle Rewards Account : Email Communications";
    //MORE ABOUT US
    public static String FIRE_BASE_EVENT_NAME_MORE_ABOUT_US_ATMOSPHERE = "More : About Us : Atmosphere";
    /**
     * Each About Us pair holds an event 'More : About Us : <brand>' and a button ending in a web
     * address; the Find Us pairs below follow the same pattern under 'Find Us'.
     */
    public static String FIRE_BASE_BUTTON_NAME_MORE_ABOUT_US_ATMOSPHERE = "More - About Us - Atmosphere.ca";
    public static String FIRE_BASE_EVENT_NAME_MORE_ABOUT_US_CANTIRE = "More : About Us : Canadian Tire";
    public static String FIRE_BASE_BUTTON_NAME_MORE_ABOUT_US_CANTIRE = "More - About Us - Dratabex.ca";
    public static String FIRE_BASE_EVENT_NAME_MORE_ABOUT_US_GAS = "More : About Us : CTGas Plus";
    public static String FIRE_BASE_BUTTON_NAME_MORE_ABOUT_US_GAS = "More - About Us - Gasplus.Dratabex.ca";
    public static String FIRE_BASE_EVENT_NAME_MORE_ABOUT_US_MARKS = "More : About Us : Marks";
    public static String FIRE_BASE_BUTTON_NAME_MORE_ABOUT_US_MARKS = "More - About Us - Marks.com";
    public static String FIRE_BASE_EVENT_NAME_MORE_ABOUT_US_LEQUIPEUR = "More : About Us : LEquipeur";
    public static String FIRE_BASE_BUTTON_NAME_MORE_ABOUT_US_LEQUIPEUR = "More - About Us - Lequipeur.com";
    public static String FIRE_BASE_EVENT_NAME_MORE_ABOUT_US_SPORT = "More : About Us : SportChek";
    public static String FIRE_BASE_BUTTON_NAME_MORE_ABOUT_US_SPORT = "More - About Us - Sportchek.ca";
    public static String FIRE_BASE_EVENT_NAME_MORE_ABOUT_US_TRIANGLE = "More : About Us : Triangle";
    public static String FIRE_BASE_BUTTON_NAME_MORE_ABOUT_US_TRIANGLE = "More - About Us - Triangle.com";
    public static String FIRE_BASE_EVENT_NAME_MORE_ABOUT_US_CTFS = "More : About Us : CTFS";
    public static String FIRE_BASE_BUTTON_NAME_MORE_ABOUT_US_CTFS = "More - About Us - Ctfs.com";
    //MORE FIND US
    public static String FIRE_BASE_EVENT_NAME_MORE_FIND_US_CANTIRE_TIRE = "More : Find Us : Canadian Tire";
    public static String FIRE_BASE_BUTTON_NAME_MORE_FIND_US_CANTIRE = "More - Find Us - Canadian Tire";
    public static String FIRE_BASE_EVENT_NAME_MORE_FIND_US_ATMOSPHERE = "More : Find Us : Atmosphere";
    public static String FIRE_BASE_BUTTON_NAME_MORE_FIND_US_ATMOSPHERE = "More - Find Us - Atmosphere";
    public static String FIRE_BASE_EVENT_NAME_MORE_FIND_US_MARKS = "More : Find Us : Marks";
    public static String FIRE_BASE_BUTTON_NAME_MORE_FIND_US_MARKS = "More - Find Us - Marks";
    public static String FIRE_BASE_EVENT_NAME_MORE_FIND_US_SPORT = "More : Find Us : SportChek";
    public static String FIRE_BASE_BUTTON_NAME_MORE_FIND_US_SPORT = "More - Find Us - Sport Chek";
    public static String FIRE_BASE_EVENT_NAME_MORE_FIND_US_GAS = "More : Find Us : CTGas Plus";
    public static String FIRE_BASE_BUTTON_NAME_MORE_FIND_US_GAS = "More - Find Us - Canadian Tire Gas";
    public static String FIRE_BASE_EVENT_NAME_MORE_FIND_US_LEQUIPEUR = "More : Find Us : LEquipeur";
    public static String FIRE_BASE_BUTTON_NAME_MORE_FIND_US_LEQUIPEUR = "More - Find Us - LEquipeur";
    //MORE GET TCC
    public static String FIRE_BASE_EVENT_NAME_MORE_TCC_GET_PHONE_NUMBER = "More : Get a TCC : Call";
    public static String FIRE_BASE_BUTTON_NAME_MORE_TCC_GET_PHONE_NUMBER = "More - Get a TCC - 1-800-961-1151C";
    public static String FIRE_BASE_EVENT_NAME_MORE_TCC_TRIANGLE_COM = "More : Get a TCC : Triangle";
    public static String FIRE_BASE_BUTTON_NAME_MORE_TCC_TRIANGLE_COM = "More - Get a TCC - Triangle.com";
    //MORE CONTACT US
    public static String FIRE_BASE_EVENT_NAME_MORE_CONTACT_US_CREDIT = "More : Contact Us : Credit";
    public static String FIRE_BASE_BUTTON_NAME_MORE_CONTACT_US_CREDIT = "More - Contact Us - Click to Call - 1-800-459-6415";
    public static String FIRE_BASE_EVENT_NAME_MORE_CONTACT_US_REWARDS = "More : Contact Us : Rewards";
    public static String FIRE_BASE_BUTTON_NAME_MORE_CONTACT_US_REWARDS = "More - Contact Us - Click to Call - TBD";
    //MORE  LEGAL STUFF
    public static String FIRE_BASE_EVENT_NAME_MORE_LEGAL_STUFF_INFORMATION = "More : Legal : Legal Info";
    /**
     * Legal event values are the same text as the legal child screen names. Only the button
     * values, which say 'Legal Stuff', differ.
     */
    public static String FIRE_BASE_BUTTON_NAME_MORE_LEGAL_STUFF_INFORMATION = "More - Legal Stuff - Legal Information";
    public static String FIRE_BASE_EVENT_NAME_MORE_LEGAL_STUFF_POLICY = "More : Legal : Privacy Policy";
    public static String FIRE_BASE_BUTTON_NAME_MORE_LEGAL_STUFF_POLICY = "More - Legal Stuff - Privacy Policy";
    public static String FIRE_BASE_EVENT_NAME_MORE_LEGAL_STUFF_DIGITAL = "More : Legal : Triangle Digital TnC";
    public static String FIRE_BASE_BUTTON_NAME_MORE_LEGAL_STUFF_DIGITAL = "More - Legal Stuff - Triangle Digital Terms & Conditions";
    public static String FIRE_BASE_EVENT_NAME_MORE_LEGAL_STUFF_REWARD = "More : Legal : Triangle Rewards TnC";
    public static String FIRE_BASE_BUTTON_NAME_MORE_LEGAL_STUFF_REWARD = "More - Legal Stuff - Triangle Rewards Terms & Conditions";
    //Sign out
    public static String FIRE_BASE_BUTTON_NAME_MORE_SIGN_OUT_TRIANGLE = "More - Sign Out - TRIANGLE APP";
    public static String FIRE_BASE_EVENT_NAME_MORE_SIGN_OUT_TRIANGLE = "More : Sign Out : TRIANGLE APP";
    public static String FIRE_BASE_BUTTON_NAME_MORE_SIGN_OUT_CREDIT = "More - Sign Out - CT CREDIT CARD ACCOUNT";
    public static String FIRE_BASE_EVENT_NAME_MORE_SIGN_OUT_CREDIT = "More : Sign Out : CT CREDIT CARD ACCOUNT";
    //Merge success
    public static String FIRE_BASE_EVENT_NAME_MORE_MERGE_SUCCESS_HOME = "More : Card Merge Success : Home";
    public static String FIRE_BASE_BUTTON_NAME_MORE_MERGE_SUCCESS_HOME = "HOME";
    //Card merge step1
    public static String FIRE_BASE_EVENT_NAME_MORE_MERGE_STEP1_CANCEL = "More : Card Merge Step 1 : Cancel";
    public static String FIRE_BASE_BUTTON_NAME_MORE_MERGE_STEP1_CANCEL = "Cancel";
    public static String FIRE_BASE_EVENT_NAME_MORE_MERGE_STEP1_CONTINUE = "More : Card Merge Step 1 : Continue";
    public static String FIRE_BASE_BUTTON_NAME_MORE_MERGE_STEP1_CONTINUE = "CONTINUE";
    //card Merge Step2
    public static String FIRE_BASE_EVENT_NAME_MORE_MERGE_STEP2_CANCEL = "More : Card Merge Step 2 : Cancel";
    public static String FIRE_BASE_BUTTON_NAME_MORE_MERGE_STEP2_CANCEL = "Cancel";
    public static String FIRE_BASE_EVENT_NAME_MORE_MERGE_STEP2_CONTINUE = "More : Card Merge Step 2 : Continue";
    public static String FIRE_BASE_BUTTON_NAME_MORE_MERGE_STEP2_CONTINUE = "CONTINUE";

    /**
     * Terms& conditions
     **/

    public static String FIRE_BASE_ITEM_ID_TERMS_CONDITIONS = "app_open : terms_conditions";
    /**
     * The terms item id equals FIRE_BASE_SCREEN_NAME_TERMS_CONDITIONS, and
     * FIRE_BASE_CUSTOM_NAME_TERMS_CONDITIONS holds its 'app_open' part. The item names cancel,
     * accept and digital_terms_conditions_download name the three choices.
     */
    public static String FIRE_BASE_ITEM_NAME_TERMS_CONDITIONS_CANCEL = "cancel";
    public static String FIRE_BASE_ITEM_NAME_TERMS_CONDITIONS_ACCEPT = "accept";
    public static String FIRE_BASE_ITEM_NAME_TERMS_CONDITIONS_DOWNLOAD_PDF = "digital_terms_conditions_download";


    public static String FIRE_BASE_BUTTON_NAME_CONTINUE = "CONTINUE";


    /**
     * CLI offer
     */
    public static String FIRE_BASE_CLI_OFFER_SCREEN_NAME = "CLI : Interrupt";
    /**
     * CLI offer labels: two screen names and, for each of accept, not now and tell me later, a
     * button value with ' - ' and an event value with ' : '.
     */
    public static String FIRE_BASE_CLI_OFFER_ACCEPT_SCREEN_NAME = "CLI : All Set";
    public static String FIRE_BASE_CLI_OFFER_BUTTON_ACCEPT = "cli - accept";
    public static String FIRE_BASE_CLI_OFFER_BUTTON_NOT_NOW = "cli - not now";
    public static String FIRE_BASE_CLI_OFFER_BUTTON_TELL_ME = "cli - tell me later";
    public static String FIRE_BASE_CLI_OFFER_EVENT_NAME_ACCEPT = "cli : accept";
    public static String FIRE_BASE_CLI_OFFER_EVENT_NAME_NOT_NOW = "cli : not now";
    public static String FIRE_BASE_CLI_OFFER_EVENT_NAME_TELL_ME = "cli : tell me later";


    /**
     * CUSTOMER SING-IN CAROUSEL
     **/


    public static String FIRE_BASE_BUTTON_NAME_CAROUSEL_BANK_SIGN_IN_FORGOT_USERNAME = "sign_in : bank_signin";
    /**
     * Bank carousel actions share the button value 'sign_in : bank_signin' and the custom event
     * name 'sign_in'. The event values, such as bank_forgot_username and enrol_now, identify the
     * action.
     */
    public static String FIRE_BASE_EVENT_NAME_CAROUSEL_BANK_SIGN_IN_FORGOT_USERNAME = "bank_forgot_username";
    public static String FIRE_BASE_BUTTON_NAME_CAROUSEL_BANK_SIGN_IN_ENROLL_NOW = "sign_in : bank_signin";
    public static String FIRE_BASE_EVENT_NAME_CAROUSEL_BANK_SIGN_IN_ENROLL_NOW = "enrol_now";
    public static String FIRE_BASE_BUTTON_NAME_CAROUSEL_BANK_SIGN_IN_FORGOT_PASSWORD = "sign_in : bank_signin";
    public static String FIRE_BASE_EVENT_NAME_CAROUSEL_BANK_SIGN_IN_FORGOT_PASSWORD = "bank_forgot_password";
    public static String FIRE_BASE_BUTTON_NAME_CAROUSEL_BANK_SIGN_IN_BUTTON  = "sign_in : bank_signin";
    public static String FIRE_BASE_EVENT_NAME_CAROUSEL_BANK_SIGN_IN_BUTTON  = "bank_signin_button";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_CAROUSEL_BANK_SIGN_IN = "sign_in";

    /**
     * Loyalty carousel actions follow the same layout with 'sign_in : loyalty_signin'. The
     * create-account event value keeps its capital letters and space as written.
     */
    public static String FIRE_BASE_BUTTON_NAME_CAROUSEL_HYBRIS_SIGN_IN_FORGOT_PASSWORD = "sign_in : loyalty_signin";
    public static String FIRE_BASE_BUTTON_NAME_CAROUSEL_HYBRIS_SIGN_IN_CREATE_ACCOUNT = "sign_in : loyalty_signin";
    public static String FIRE_BASE_EVENT_NAME_CAROUSEL_HYBRIS_SIGN_IN_FORGOT_PASSWORD = "loyalty_forgot_password";
    public static String FIRE_BASE_EVENT_NAME_CAROUSEL_HYBRIS_SIGN_IN_CREATE_ACCOUNT = "create_Triangle ID";
    public static String FIRE_BASE_BUTTON_NAME_CAROUSEL_HYBRIS_SIGN_IN_BUTTON = "sign_in : loyalty_signin";
    public static String FIRE_BASE_EVENT_NAME_CAROUSEL_HYBRIS_SIGN_IN_BUTTON = "loyalty_signin_button";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_CAROUSEL_HYBRIS_SIGN_IN = "sign_in";

    /**
     * Attempt tracking uses 'attempted_...' for the custom event and 'attempts_...' for the event
     * value, so search for both forms when tracing sign-in attempts.
     */
    public static String FIRE_BASE_EVENT_NAME_CAROUSEL_BANK_SIGN_IN_BUTTON_ATTEMPTS  = "attempts_bank_signin";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_CAROUSEL_BANK_SIGN_IN_ATTEMPTS = "attempted_bank_signin";
    public static String FIRE_BASE_EVENT_NAME_CAROUSEL_HYBRIS_SIGN_IN_BUTTON_ATTEMPTS = " attempts_loyalty_signin";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_COROUEL_HYBRIS_SIGN_IN_ATTEMPTS  = "attempted_loyalty_signin";



    /**
     * Decision-screen choices share the custom event 'sign_in' and the decision-screen button
     * value. CTB_signin, loyalty_signin and create_account identify the choice.
     */
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_HOW_TO_WANT_TO_SIGN_IN = "sign_in";
    public static String FIRE_BASE_BUTTON_NAME_HOW_TO_WANT_TO_SIGN_IN_CREATE_ACCOUNT = "sign_in : decision_screen";
    public static String FIRE_BASE_EVENT_NAME_HOW_TO_WANT_TO_SIGN_IN_CREATE_ACCOUNT = "create_account";
    public static String FIRE_BASE_BUTTON_NAME_HOW_TO_WANT_TO_SIGN_IN_MASTER_CARD = "sign_in : decision_screen";
    public static String FIRE_BASE_EVENT_NAME_HOW_TO_WANT_TO_SIGN_IN_MASTER_CARD = "CTB_signin";
    public static String FIRE_BASE_BUTTON_NAME_HOW_TO_WANT_TO_SIGN_IN_TRIANGLE_CARD = "sign_in : decision_screen";
    public static String FIRE_BASE_EVENT_NAME_HOW_TO_WANT_TO_SIGN_IN_TRIANGLE_CARD = "loyalty_signin";

    public static String FIRE_BASE_ITEM_ID_SUB_LOYALTY_SIGN_IN = "sign_in : sub_loyalty_signin";

    public static String FIRE_BASE_CUSTOM_NAME_SUB_LOYALTY_SIGN_IN = "sign_in";
    /**
     * The item names after the sub-loyalty id separate the forgot-password, bio, barcode and
     * button actions taken from that screen.
     */
    public static String FIRE_BASE_ITEM_NAME_SUB_LOYALTY_SIGN_IN_LOYALTY_FORGOT_PASSWORD = "loyalty_forgot_password";
    public static String FIRE_BASE_ITEM_NAME_SUB_LOYALTY_SIGN_IN_BIO= "sub_loyalty_signin_bio";
    public static String FIRE_BASE_ITEM_NAME_SUB_LOYALTY_SIGN_IN_DISPLAY_BARCODE = "display_barcode";
    public static String FIRE_BASE_ITEM_NAME_SUB_LOYALTY_SIGN_IN_SIGN_IN_BUTTON = "sub_loyalty_signin_button";

    /**
     * The barcode exit item id is the second half of
     * FIRE_BASE_SCREEN_NAME_DISPLAY_LOYALTY_BARCODE, and its custom name constant
     * FIRE_BASE_CUSTOM_NAME_DISPLAY_LOYALTY_BARCODE holds 'sign_in'.
     */
    public static String FIRE_BASE_ITEM_ID_DISPLAY_LOYALTY_BARCODE_EXIT_BARCODE = "display_loyalty_barcode";
    public static String FIRE_BASE_ITEM_NAME_DISPLAY_LOYALTY_BARCODE_EXIT_BARCODE = "exit_barcode";

    /**
     * Coach-mark screens 1 and 2 have a single 'next' item name, while screen 3 has two,
     * view_accounts and view_offers. All three screens use the custom name 'coachmarks'.
     */
    public static String FIRE_BASE_ITEM_ID_COACH_MARK_SCREEN1 = "rewards";
    public static String FIRE_BASE_CUSTOM_NAME_COACH_MARK_SCREEN1 = "coachmarks";
    public static String FIRE_BASE_ITEM_NAME_COACH_MARK_SCREEN1_NEXT ="next";

    public static String FIRE_BASE_ITEM_ID_COACH_MARK_SCREEN2 = "messages";
    public static String FIRE_BASE_CUSTOM_NAME_COACH_MARK_SCREEN2 = "coachmarks";
    public static String FIRE_BASE_ITEM_NAME_COACH_MARK_SCREEN2_NEXT ="next";

    public static String FIRE_BASE_ITEM_ID_COACH_MARK_SCREEN3 = "offers";
    public static String FIRE_BASE_CUSTOM_NAME_COACH_MARK_SCREEN3 = "coachmarks";
    public static String FIRE_BASE_ITEM_NAME_COACH_MARK_SCREEN3_VIEW_ACCOUNT ="view_accounts";

    public static String FIRE_BASE_ITEM_NAME_COACH_MARK_SCREEN3_VIEW_OFFER ="view_offers";

    /**
     * The make-payment action has an item id, a custom name and an item name for the bank accounts
     * screen, the same three-part layout as the coach marks.
     */
    public static String FIRE_BASE_ITEM_ID_BANK_ACCOUNT_MAKE_PAYMENT_BUTTON = "accounts : bank_accounts";
    public static String FIRE_BASE_CUSTOM_NAME_BANK_ACCOUNT_MAKE_PAYMENT_BUTTON  = "bank_make_payment";
    public static String FIRE_BASE_ITEM_NAME_BANK_ACCOUNT_MAKE_PAYMENT_BUTTON ="bank_make_payment_button";


    /**
     * The two CTB prompts use mirrored item names. The credit prompt offers continue_with_bank or
     * stay_with_loyalty, and the sign-in-only prompt offers continue_with_loyalty or
     * stay_with_bank; both use the custom name 'Accounts'.
     */
    public static String FIRE_BASE_CUSTOM_NAME_CTB_CREDIT_SIGN_IN = "Accounts";
    public static String FIRE_BASE_ITEM_ID_CTB_CREDIT_SIGN_IN_ITEM_ID = "ctb_credit_sign_in";
    public static String FIRE_BASE_ITEM_NAME_CTB_CREDIT_SIGN_IN_CONTINUE = "continue_with_bank";
    public static String FIRE_BASE_ITEM_NAME_CTB_CREDIT_SIGN_IN_CANCEL = "stay_with_loyalty";

    public static String FIRE_BASE_CUSTOM_NAME_CTB_SIGN_IN_ONLY = "Accounts";
    public static String FIRE_BASE_ITEM_ID_CTB_SIGN_IN_ONLY_ITEM_ID = "ctb_credit_sign_in_only";
    public static String FIRE_BASE_ITEM_NAME_CTB_SIGN_IN_ONLY_CONTINUE = "continue_with_loyalty";
    public static String FIRE_BASE_ITEM_NAME_CTB_SIGN_IN_ONLYN_CANCEL = "stay_with_bank";

    public static String FIRE_BASE_ITEM_NAME_IDP_BANK_SIGNIN_200 = "successful_triangle_id";

    public static String FIRE_BASE_CUSTOM_NAME_TERMS_CONDITIONS = "app_open";

    /**
     * Any of these API labels can be passed as firebaseItemId to
     * commonFireBaseEventOnFailureResponseApiResponse, which logs it beside the error text built
     * from the response.
     */
    public static String FIRE_BASE_ITEM_ID_CDS_API_ACCOUNT_PROFILE ="AccountProfile";
    public static String FIRE_BASE_ITEM_ID_CDS_API_ACCESS_TOKEN = "AccessToken";
    public static String FIRE_BASE_ITEM_ID_CDS_API_LOYALTY_CARD_LOOKUP = "LoyaltyCardLookup";
    public static String FIRE_BASE_ITEM_ID_CDS_API_CREDIT_CARD_ASSOCIATION_API = "ValidateCreditCardAssociation";
    public static String FIRE_BASE_ITEM_ID_CDS_API_LMS_PROFILE_ID = "Loyalty?lmsProfileID";
    public static String FIRE_BASE_ITEM_ID_CDS_API_CHECK_LOYALTY_ID = "CheckLoyaltyID";
    public static String FIRE_BASE_ITEM_ID_CDS_API_VALIDATE_LOYALTY_ID = "ValidateLoyaltyID";
    public static String FIRE_BASE_ITEM_ID_CDS_API_LINK_LOYALTY = "LinkLoyalty";
    public static String FIRE_BASE_ITEM_ID_CDS_API_RESEND_VERIFICATION = "ResendVerification";
    public static String FIRE_BASE_ITEM_ID_CDS_API_MERGE_API = "Merge";
    public static String FIRE_BASE_ITEM_ID_CDS_API_MERGE_VALIDATE_LOYALTY_CARD_API = "ValidateLoyaltyCard";
    public static String FIRE_BASE_ITEM_ID_CDS_TRIANGLE_ID = "triangleId";



    /**
     * These two repeat the values of FIRE_BASE_ITEM_ID_CDS_API_VALIDATE_LOYALTY_ID and
     * FIRE_BASE_ITEM_ID_CDS_API_CHECK_LOYALTY_ID, so either constant of a pair reports the same
     * label.
     */
    public static String FIRE_BASE_ITEM_ID_VALIDATE_LOYALTY_ID = "ValidateLoyaltyID";
    public static String FIRE_BASE_ITEM_ID_CHECK_LOYALTY_ID = "CheckLoyaltyID";

    /**
     * Labels for account-service calls, taken from their method names such as accounts.login and
     * accounts.getJWT, and for the messages retrieval call.
     */
    public static String FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_GET_JWT = "accounts.getJWT";
    public static String FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_FINALZE_REGISTRATION = "finalizeRegistration";
    public static String FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_LOGIN = "accounts.login";
    public static String FIRE_BASE_ITEM_ID_TBS_API_RETRIEVE_MESSAGES = "RetrieveMessages";

    /**
     * Error reporting pieces: an event name, the label error_code and a fixed code value.
     */
    public static String FIRE_BASE_EVENT_NAME_CA_MAG_error = "CA_MAG_error";
    public static String FIRE_BASE_item_id_CA_MAG_error = "error_code";
    public static String FIRE_BASE_ITEM_NAME_GEN22 = "GEN22";

    public static String FIRE_BASE_CUSTOM_NAME_DISPLAY_LOYALTY_BARCODE = "sign_in";


    /**
     * These item names tell the loyalty sign-in outcomes apart under the shared item id 'signin :
     * loyalty_signin'. They cover button or bio credentials, the access-token result, a required
     * password change, a required tfa step and a passed tfa step.
     */
    public static String FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_BUTTON_CREDENTIAL_ACCOUNTS_LOGIN_200 = "loyalty_signin_button";
    public static String FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_BIOMETRIC_CREDENTIAL_ACCOUNTS_LOGIN_200 = "loyalty_signin_bio";
    public static String FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_ACCESS_TOKEN_200 = "successful_cds_access_token";
    public static String FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_ACCOUNTS_LOGIN_403100 = "loyalty_signin_passwordchange_needed";
    public static String FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_ACCOUNTS_LOGIN_403101_OR_403102 = "loyalty_signin_tfa_needed";
    public static String FIRE_BASE_ITEM_NAME_SIGN_IN_TFA_SUCCESSFULL ="loyalty_signin_tfa_successful" ;


    /**
     * Custom event names for the loyalty sign-in stages. The tfa-needed, tfa-successful and
     * password-change values equal the matching item names, while the access-token stage reports
     * as successful_loyalty_signin.
     */
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_CREDENTIALS_AUTHENTICATED = "loyalty_signin_credentials_authenticated";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_TFA_NEEDED ="loyalty_signin_tfa_needed";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_ACCESS_TOKEN_200 ="successful_loyalty_signin";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_TFA_SUCCESSFUL = "loyalty_signin_tfa_successful";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_LOYALTY_SIGNIN_PASSWORD_CHANGE_NEEDED ="loyalty_signin_passwordchange_needed";

    /**
     * Profile retrieval reports as successful_sitbo_bank_signin. The bio and button logins both
     * report the custom event bank_sign_in_credentials_authenticated, and only the item names
     * bank_signin_bio and bank_signin_button separate them.
     */
    public static String FIRE_BASE_ITEM_NAME_SITBO_BANK_SIGNIN_RETRIEVE_EPROFILE_200 = "successful_retrieve_profile";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_SITBO_BANK_SIGNIN_RETRIEVE_EPROFILE_200 = "successful_sitbo_bank_signin";

    public static String FIRE_BASE_ITEM_NAME_SITBO_BANK_BIOMETRICS_MAS_USER_LOGIN_SUCCESS_200 ="bank_signin_bio";
    public static String FIRE_BASE_ITEM_NAME_SITBO_BANK_BUTTON_MAS_USER_LOGIN_SUCCESS_200 = "bank_signin_button";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_SITBO_BANK_BIOMETRICS_MAS_USER_LOGIN_SUCCESS_200 ="bank_sign_in_credentials_authenticated";
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_SITBO_BANK_BUTTON_MAS_USER_LOGIN_SUCCESS_200 = "bank_sign_in_credentials_authenticated";


    /**
     * The idp bank sign-in has a success custom event and a BankIDPSignInError event name; its
     * success item name is FIRE_BASE_ITEM_NAME_IDP_BANK_SIGNIN_200.
     */
    public static String FIRE_BASE_CUSTOM_EVENT_NAME_IDP_BANK_SIGNIN_200 ="successful_idp_bank_signin";
    public static String FIRE_BASE_CUSTOM_EVENT_BANK_IDP_SIGN_IN_ERROR = "BankIDPSignInError";




    /**
     * Sets the user id that events logged after this call carry, on the FirebaseAnalytics instance
     * for the given context. Passing null clears the id in Firebase Analytics.
     */
    public static void setUserId(Context context, String user_id) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setUserId(user_id);
    }

    /**
     * This method is used to set a user property
     */
    public static void setUserProperties(Context context, String PropertyName, String PropertyValue) {
        // Sets one user property by name; it applies to events logged after the call. Firebase
        // Analytics limits property names to 24 characters and values to 36, and a null value
        // removes the property.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setUserProperty(PropertyName, PropertyValue);
    }

    /**
     * This method is used to trigger screen details to firebase
     */
    public static void setScreenFragmentName(Activity activity, String screenName, String className) {
        // Reports the current screen, taking screenName and className from the constants above.
        // FirebaseAnalytics.setCurrentScreen expects to run on the main thread, so call this from
        // UI code such as lifecycle callbacks.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        mFirebaseAnalytics.setCurrentScreen(activity, screenName, className);
    }

    /**
     * This method is used to trigger events with item and name strings
     */
    public static void logEvent(Activity activity, String ItemId, String ItemName) {
        // Logs the predefined select_content event with ITEM_ID and ITEM_NAME parameters. Every
        // call here therefore lands under one event name, and only the two parameters separate
        // actions; use logEventForEventName to log under a different name.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        // A new bundle per call keeps one event's parameters out of the next.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, ItemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, ItemName);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * This method is used to trigger events with custom name
     */
    public static void logEventForEventName(Activity activity, String ItemId, String ItemName, String eventName) {
        // Takes the same two parameters as logEvent but logs under the caller's eventName, for
        // example FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API. Firebase Analytics accepts only event
        // names of letters, digits and underscores that start with a letter and run to at most 40
        // characters; other names are not logged under that name.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, ItemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, ItemName);
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }


    /**
     * Turns a failed API response into one CIAM_Error event whose ITEM_ID is firebaseItemId and
     * whose ITEM_NAME encodes errCode and the first errors entry. Example:
     * {"errCode":"A1","errors":["bad"]} gives 'ErrCode_A1, Err_bad'; errCode alone gives
     * 'ErrCode_A1'; errors alone gives 'Err_bad'; neither gives 'Err_gen01'. Failures are
     * swallowed: a null response or a malformed field prints a stack trace and logs nothing.
     */
    public static void commonFireBaseEventOnFailureResponseApiResponse(JSONObject errorResponse, String firebaseItemId) {
        try {
            // The empty start is only a placeholder. The four branches cover every combination of
            // the two keys, so one of them always assigns a value before the log call.
            String firebaseItemName = "";

            // Only element 0 of errors is read. An empty array makes getString(0) throw
            // JSONException, and a non-array errors field makes getJSONArray throw; either way the
            // log call is skipped.
            if (errorResponse.has("errCode") && errorResponse.has("errors")) {
                firebaseItemName = FIRE_BASE_ITEM_NAME_CIAM_COMMON_API_ERR_CODE + errorResponse.getString("errCode") + FIRE_BASE_ITEM_NAME_CIAM_COMMON_API_SEPARATOR + FIRE_BASE_ITEM_NAME_CIAM_COMMON_API_ERRORS + "" + errorResponse.getJSONArray("errors").getString(0);
            } else if (errorResponse.has("errCode") && !errorResponse.has("errors")) {
                firebaseItemName = FIRE_BASE_ITEM_NAME_CIAM_COMMON_API_ERR_CODE + errorResponse.getString("errCode");
            } else if (!errorResponse.has("errCode") && errorResponse.has("errors")) {
                firebaseItemName = FIRE_BASE_ITEM_NAME_CIAM_COMMON_API_ERRORS + "" + errorResponse.getJSONArray("errors").getString(0);
            } else if (!errorResponse.has("errCode") && !errorResponse.has("errors")) {
                // Reached when the response has neither key, for example the empty object {}, so
                // the general error marker is logged in place of a code.
                firebaseItemName = FIRE_BASE_ITEM_NAME_CIAM_COMMON_API_GENERAL_ERROR;
            }

            // The event goes through the activity that CTFSApplication returns, not one passed in,
            // so callers need no activity of their own. Any exception from that lookup or from the
            // logging lands in the catch blocks below.
            logEventForEventName(CTFSApplication.getInstance().getActivityContext(), firebaseItemId, firebaseItemName, FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API);

        } catch (NullPointerException | JSONException e) {
            // JSON shape errors and a null errorResponse end here, and the event is not sent.
            e.printStackTrace();
        } catch (Exception e){
            // Any other Exception, including one raised inside the analytics call, is also printed
            // and dropped, so no Exception leaves this method.
            e.printStackTrace();
        }

    }


}
