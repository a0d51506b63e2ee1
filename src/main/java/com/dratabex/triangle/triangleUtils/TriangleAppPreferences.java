/*
 * Keeps the app's small persisted settings (login names, session and header values, tokens,
 * consent and screen-seen flags, lock times and locale) in one private SharedPreferences file
 * named "crimsonApp", reached through a lazily created single instance. Every getter reads one key
 * straight from that file with a fixed default. A missing key yields "" for most strings and false
 * for most flags, with a few exceptions noted per method. Most setters write through one editor
 * created in the constructor and persist asynchronously with apply(). The push-consent setters,
 * setLocale and clearAll use commit(), which writes synchronously on the calling thread.
 */
package com.dratabex.triangle.triangleUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratabex.trianglelib.internal.WalletContext;

import java.util.Locale;

/**
 * Callers reach the single instance through getInstance(); the constructor is private, so every
 * reader and writer shares one SharedPreferences object and one editor.
 */
public class TriangleAppPreferences {

    /**
     * These key strings are the names actually stored in the file, as are the static keys below;
     * renaming one orphans any value already saved under the old name.
     */
    private final String KEY_PUSH_CONSENT_SEEN = "KEY_PUSH_CONSENT_SEEN";
    private final String KEY_PUSH_CONSENT_GRANTED = "KEY_PUSH_CONSENT_GRANTED";
    /**
     * This key holds the time written by SavingLoyaltyCardLookupScreenLockTime, not by any
     * credit-card method.
     */
    private final String CREDIT_CARD_INFO_LOCK_TIME = "CREDIT_CARD_INFO_LOCK_TIME";
    private final String KEY_LOCALE = "KEY_LOCALE";
    private final String LOYALTY_CARD_INFO_LOCK_TIME = "LOYALTY_CARD_INFO_LOCK_TIME";
    private static final String TAG = "TriangleAppPreferences";
    /**
     * Created on the first getInstance() call and kept for the rest of the process.
     */
    private static TriangleAppPreferences sInstance;

    /**
     * Held only in memory and never written to the preference file, so it is false again on every
     * process start.
     */
    public static boolean OPEN_CONFORMATION_FRAGMENT = false;

    /**
     * Builds the instance on first use from the WalletContext application context, so that context
     * must be available before the first call; later calls return the same object.
     */
    public static TriangleAppPreferences getInstance() {
        if (sInstance == null) {
            sInstance = new TriangleAppPreferences(WalletContext.getInstance().getApplicationContext());
        }
        return sInstance;
    }

    private SharedPreferences mSharedPreferences;
    /**
     * Shared editor reused by most setters; values put on it are staged until apply() or commit()
     * runs, and clearAll() goes through it as well.
     */
    private SharedPreferences.Editor editor = null;


    /**
     * Each getter and setter pair must use the same key field; two settings sharing a key string
     * would overwrite each other.
     */
    private static String PERSIST_GIGYA_JWT_TOKEN = "persist_gigya_jwt_token";
    //ENROLLMENT
    private static String FINGERPRINT_ENROLLMENT_BANK = "FingerPrintEnrollmentBank";
    private static String TOUCH_ID_STATUS_BANK = "touch_id_status_bank";
    private static String REMEMBER_BANK_USER_NAME_STATUS = "remember_bank_user_name_status";
    private static String REMEMBER_USERNAME_BANK = "remember_bank_user_name";
    private static String LAST_LOGIN_USERNAME = "LAST_LOGIN_USERNAME";
    private static String LAST_LOGIN_PASSWORD = "LAST_LOGIN_PASSWORD";
    private static String SIGN_UP_LAST_SELECTED_CARD = "SIGN_UP_LAST_SELECTED_CARD";
    private static String TERMS_ACCEPTED = "terms_accepted";
    private static String FIRST_LOGIN = "first_login";
    private static String PROFILE_COOKIES_ID = "PROFILE_COOKIES_ID";
    private static String LAST_LOGIN_USERNAME_BANK = "LAST_LOGIN_USERNAME_BANK";
    private static String LOYALTY_LOGGED_IN_USER_DETAILS = "LOYALTY_LOGGED_IN_USER_DETAILS";


    //TOUCH ID
    private static String FINGERPRINT_ENROLLMENT = "FingerPrintEnrollment";
    private static String TOUCH_ID_STATUS = "touch_id_status";
    private static String REMEMBER_ME_ID_STATUS = "remember_me_status";
    private static String HYBRIS_LINKED_FLAG_STATE = "linkedFlag";
    private static String DEFAULT_LOGIN_SCREEN_SITBO = "default_login_screen_SITBO";

    private static String NEW_REGISTRATION_USER_STATE = "NewRegUserState";
    private static String WHAT_IS_TRIANGLE_REQUIRED = "WHAT_IS_TRIANGLE_REQUIRED";
    private static String NEW_REGISTRATION_USER_NAME = "NewRegUserName";
    private static String BANKING_USERNAME = "BANKING_USERNAME";
    private static String TRIANGLE_APP_VERSION_NAME = "triangle_app_version_name";
    private static String TRIANGLE_APP_SERVER_SYNC_TIME = "triangle_app_server_sync_time";
    private static String TRIANGLE_REWARDS_COMMUNICATIONS = "triangle_rewards_communication";
    private static String LAST_LOGIN_EMAIL_ID = "LAST_LOGIN_EMAIL_ID";
    private static String LAST_LOGIN_WAS = "LastLoginWas";
    private static String REMEMBER_ME_LOGIN_TOKEN_HEADER = "remember_me_login_token";
    private static String T8_SRV_ID_HEADER = "t8_srv_id";
    private static String DSS_SESSION_EXPIRATION = "dss_session_expiration";
    private static String FIRE_BASE_TOKEN = "fire_base_token";
    private static String DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER = "default_credit_card_of_last_bank_login_user";
    private static String IS_WELCOME_SCREEN_SEEN = "is_welcome_screen_seen";
    private static String IS_COACHMARK_SCREEN_SEEN = "is_coachmark_screen_seen";

    private static String EMAIL_VALIDATION_REQUIRED = "EMAIL_VALIDATION_REQUIRED";
    private static String LAST_VERSION_NAME_FOR_COACH_MARK = "LAST_VERSION_NAME_FOR_COACH_MARK";
    private static String SESSION_ID = "session_id";
    private static String SESSION_EXPIRATION = "session_expiration";

    private static String LAST_REMEMBER_ME_LOGIN_USERNAME = "LAST_REMEMBER_ME_LOGIN_USERNAME";
    private static String GIGYA_UID = "gigya_uid";
    private static String LOYALTY_OFFER_DETAILS = "LOYALTY_OFFER_DETAILS";
    private static String LOYALTY_LOGIN_COOKIES = "LOYALTY_LOGIN_COOKIES";
    private static String SERVICE_VERSION_VALUE = "service_version";
    private static String SECONDARY_LOGIN_REQUIRED = "secondary_login_required";

    private TriangleAppPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app; the file name is what identifies the stored
        // data, so a different name starts from empty preferences.
        mSharedPreferences = context.getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        // Editor made once here and reused by every setter that uses the editor field, instead of
        // a new edit() per write.
        editor = mSharedPreferences.edit();
    }

    public String getPersistGigyaJwtToken() {
        return mSharedPreferences.getString(PERSIST_GIGYA_JWT_TOKEN, "");
    }

    public void setPersistGigyaJwtToken(String token) {
        editor.putString(PERSIST_GIGYA_JWT_TOKEN, token);
        editor.apply();
    }

    /**
     * Removes every key through the shared editor and commits synchronously, so the file is empty
     * when this returns; within one commit, clear() is applied before any puts staged in the same
     * edit.
     */
    public void clearAll() {
        editor.clear();
        editor.commit();
    }

    /**
     * Same result as clearAll() but on a fresh editor with apply(): the in-memory values are gone
     * at once while the disk write finishes in the background.
     */
    public void resetAllPreferences() {
        mSharedPreferences.edit().clear().apply();

    }

    public String getSignUpLastSelectedCard() {
        return mSharedPreferences.getString(SIGN_UP_LAST_SELECTED_CARD, "");
    }

    public void setSignUpLastSelectedCard(String cardType) {
        // Uses its own short-lived editor rather than the shared one; the effect is the same
        // single-key write, persisted asynchronously.
        SharedPreferences.Editor settings = mSharedPreferences.edit();
        settings.putString(SIGN_UP_LAST_SELECTED_CARD, cardType);
        settings.apply();
    }

    public String getLoginUserName() {
        return mSharedPreferences.getString(LAST_LOGIN_USERNAME, "");
    }

    /**
     * LAST_LOGIN_USERNAME is also written by setLoginUserNameAndPassword and
     * setLastLoyaltyLoginUserName, so whichever of the three ran last decides what
     * getLoginUserName() returns.
     */
    public void setLoginUserName(String userName) {
        editor.putString(LAST_LOGIN_USERNAME, userName);
        editor.apply();
    }

    public void setLoginUserNameAndPassword(String userName, String password) {
        // The user name and the removal of the stored password entry go out in one apply(), so
        // getLastLoginPassword() returns "" afterwards.
        editor.putString(LAST_LOGIN_USERNAME, userName);
        editor.remove(LAST_LOGIN_PASSWORD);
        editor.apply();
    }

    public String getLoginUserNameBank() {
        return mSharedPreferences.getString(LAST_LOGIN_USERNAME_BANK, "");
    }

    public void setLoginUserNameBank(String userName) {
        editor.putString(LAST_LOGIN_USERNAME_BANK, userName);
        editor.apply();
    }

    public String getLastLoginPassword() {
        // Returns "" when no password entry exists, which is the state after
        // setLoginUserNameAndPassword() has run.
        return mSharedPreferences.getString(LAST_LOGIN_PASSWORD, "");
    }

    public boolean isTermsAndConditionAccepted() {
        return mSharedPreferences.getBoolean(TERMS_ACCEPTED, false);
    }

    public void setTermsAndConditionAcceptedDone(Boolean accepted) {
        // The parameter is a boxed Boolean; passing null throws NullPointerException when it is
        // unboxed for putBoolean.
        editor.putBoolean(TERMS_ACCEPTED, accepted);
        editor.apply();
    }

    public boolean isFirstTimeLogin() {
        // Defaults to true, so a new install or a cleared file counts as a first login until
        // setFirstTimeLoginRequired(false) has been stored.
        return mSharedPreferences.getBoolean(FIRST_LOGIN, true);
    }

    public void setFirstTimeLoginRequired(boolean firstTimeLoginRequired) {
        editor.putBoolean(FIRST_LOGIN, firstTimeLoginRequired);
        editor.apply();
    }

    public void setSecondaryLoginRequired(boolean secondaryLoginRequired) {
        editor.putBoolean(SECONDARY_LOGIN_REQUIRED, secondaryLoginRequired);
        editor.apply();
    }

    public boolean isSecondaryLoginRequired() {
        // As with isFirstTimeLogin, a missing key reads as true: the local default is handed to
        // getBoolean and replaced only when a value was stored.
        boolean value = true;
        value = mSharedPreferences.getBoolean(SECONDARY_LOGIN_REQUIRED, value);
        return value;
    }

    public String getCookiesID() {
        return mSharedPreferences.getString(PROFILE_COOKIES_ID, "");
    }

    public void setCookiesID(String cookiesID) {
        editor.putString(PROFILE_COOKIES_ID, cookiesID);
        editor.apply();
    }

    public String getBankingUserName() {
        return mSharedPreferences.getString(BANKING_USERNAME, "");
    }

    /**
     * Stores whatever string the caller passes under BANKING_USERNAME; the getter returns "" until
     * it is set.
     */
    public void setBankingUserName(String cookiesID) {
        editor.putString(BANKING_USERNAME, cookiesID);
        editor.apply();
    }

    public void setLoyaltyLoginCookiesID(String cookiesID) {
        editor.putString(LOYALTY_LOGIN_COOKIES, cookiesID);
        editor.apply();
    }

    public String getLoyaltyLoginCookiesID() {
        return mSharedPreferences.getString(LOYALTY_LOGIN_COOKIES, "");
    }

    public void setLastLoyaltyLoginUserName(String userName) {
        // Shares the LAST_LOGIN_USERNAME key with setLoginUserName, so getLoginUserName() returns
        // the name from whichever setter ran last.
        editor.putString(LAST_LOGIN_USERNAME, userName);
        editor.apply();
    }

    public boolean isPushConsentSeen() {
        return mSharedPreferences.getBoolean(KEY_PUSH_CONSENT_SEEN, false);
    }

    /**
     * commit() writes to disk before returning; the result is true when the write succeeded and
     * false when it did not.
     */
    public boolean setPushConsentSeen(boolean pushConsentSeen) {
        editor.putBoolean(KEY_PUSH_CONSENT_SEEN, pushConsentSeen);
        return editor.commit();
    }

    public void setPushConsentGranted(boolean pushConsentGranted) {
        // Also commits synchronously, but the success result is discarded.
        editor.putBoolean(KEY_PUSH_CONSENT_GRANTED, pushConsentGranted);
        editor.commit();
    }

    public boolean isPushConsentGranted() {
        return mSharedPreferences.getBoolean(KEY_PUSH_CONSENT_GRANTED, false);
    }

    public void SavingLoyaltyCardLookupScreenLockTime(long time) {
        // Stores the caller's long as given, with no unit conversion;
        // getSavedLoyaltyCardLookupScreenLockTime() returns 0 when nothing has been stored.
        editor.putLong(CREDIT_CARD_INFO_LOCK_TIME, time);
        editor.apply();
    }

    public long getSavedLoyaltyCardLookupScreenLockTime() {
        return mSharedPreferences.getLong(CREDIT_CARD_INFO_LOCK_TIME, 0);
    }

    public void set_LOYALTY_LOGGED_IN_USER_DETAILS(String value) {
        // The string is stored exactly as given; this class does no parsing or checking of its
        // content.
        editor.putString(LOYALTY_LOGGED_IN_USER_DETAILS, value);
        editor.apply();
    }

    public String get_LOYALTY_LOGGED_IN_USER_DETAILS() {
        return mSharedPreferences.getString(LOYALTY_LOGGED_IN_USER_DETAILS, "");

    }

    public int enableFingerPrintEnrollment(boolean enableFingerPrint) {
        // Returns 1 in every case after applying the write; apply() reports no outcome, so the
        // number carries no success information.
        editor.putBoolean(FINGERPRINT_ENROLLMENT, enableFingerPrint);
        editor.apply();
        return 1;
    }

    public boolean getFingerPrintEnrollmentStatus() {
        return mSharedPreferences.getBoolean(FINGERPRINT_ENROLLMENT, false);
    }

    public void setTouchIdScreenStatus(boolean status) {
        editor.putBoolean(TOUCH_ID_STATUS, status);
        editor.apply();
    }

    public boolean getTouchIdScreenStatus() {
        return mSharedPreferences.getBoolean(TOUCH_ID_STATUS, false);
    }

    public void setTriangleLoyaltyRegistrationNewCreditCardFlow(boolean status) {
        // The key is an inline literal rather than a field, so any reader must use the identical
        // string.
        editor.putBoolean("triangleLoyaltyRegistrationNewCreditCardFlow", status);
        editor.apply();
    }

    public boolean getECOMUser() {
        // Reads the literal key "ecomUser" and returns false when it is absent.
        return mSharedPreferences.getBoolean("ecomUser", false);
    }

    public void setAddLoyaltySignupdone(boolean done) {
        // Another inline literal key, "addLoyaltySignupDone", written asynchronously like the
        // other flags.
        editor.putBoolean("addLoyaltySignupDone", done);
        editor.apply();
    }

    public void setRememberMeStatus(boolean status) {
        // Remember-me state for the loyalty login; the bank login keeps its own flags under
        // separate keys further down.
        editor.putBoolean(REMEMBER_ME_ID_STATUS, status);
        editor.apply();
    }

    public boolean getRememberMeStatus() {
        return mSharedPreferences.getBoolean(REMEMBER_ME_ID_STATUS, false);
    }


    // FOR BANK LOGIN

    public int enableFingerPrintEnrollmentBank(boolean enableFingerPrint) {
        // Bank-login counterpart of enableFingerPrintEnrollment under its own key, so the two
        // enrollments change independently; it likewise returns 1 in every case.
        editor.putBoolean(FINGERPRINT_ENROLLMENT_BANK, enableFingerPrint);
        editor.apply();
        return 1;
    }

    public boolean getFingerPrintEnrollmentBankStatus() {
        return mSharedPreferences.getBoolean(FINGERPRINT_ENROLLMENT_BANK, false);
    }

    public void setTouchIdScreenBankStatus(boolean status) {
        editor.putBoolean(TOUCH_ID_STATUS_BANK, status);
        editor.apply();
    }

    public boolean getRememberUsernameScreenBankStatus() {
        return mSharedPreferences.getBoolean(REMEMBER_BANK_USER_NAME_STATUS, false);
    }

    public void setRememberUsernameScreenBankStatus(boolean status) {
        // Only the flag is written here; the remembered bank user name itself is stored separately
        // through setRememberUserNameBank.
        editor.putBoolean(REMEMBER_BANK_USER_NAME_STATUS, status);
        editor.apply();
    }

    public String getRememberUserNameBank() {
        return mSharedPreferences.getString(REMEMBER_USERNAME_BANK, "");
    }

    public void setRememberUserNameBank(String userName) {
        editor.putString(REMEMBER_USERNAME_BANK, userName);
        editor.apply();
    }

    public boolean getTouchIdScreenBankStatus() {
        return mSharedPreferences.getBoolean(TOUCH_ID_STATUS_BANK, false);
    }

    public void setTriangleRewardsCommunication(boolean triangleRewardsCommunication) {
        editor.putBoolean(TRIANGLE_REWARDS_COMMUNICATIONS, triangleRewardsCommunication);
        editor.apply();
    }

    public void setAppVersion(String versionName) {
        editor.putString(TRIANGLE_APP_VERSION_NAME, versionName);
        editor.apply();
    }

    public String getAppVersion() {
        // Returns "1.0.0" when no version has been stored, unlike most string getters here, which
        // fall back to "".
        return mSharedPreferences.getString(TRIANGLE_APP_VERSION_NAME, "1.0.0");
    }

    public void setLastServerSyncTime(String time) {
        // The sync time is kept as text with no parsing here, so its format is whatever the caller
        // writes; the getter returns "" until then.
        editor.putString(TRIANGLE_APP_SERVER_SYNC_TIME, time);
        editor.apply();
    }

    public String getLastServerSyncTime() {
        return mSharedPreferences.getString(TRIANGLE_APP_SERVER_SYNC_TIME, "");
    }

    public void setLocale(String locale) {
        // Reduces any input to one of two values: a string that contains "fr" anywhere, such as
        // "fr_FR" or "fr", becomes "fr_CA", and anything else, such as "es_ES", becomes "en_CA". A
        // null argument throws NullPointerException from contains().
        if (locale.contains("fr")) {
            editor.putString(KEY_LOCALE, "fr_CA");
        } else {
            editor.putString(KEY_LOCALE, "en_CA");
        }
        // commit() puts the new locale on disk before returning, so a read straight after sees it.
        editor.commit();
    }

    public String getLocale() {
        // A stored value is returned as is. With nothing stored, the device default locale
        // decides: for example "fr_BE" gives "fr_CA" and "de_DE" gives "en_CA". The fallback is
        // not saved, so it keeps following the device until setLocale() is called.
        String locale = mSharedPreferences.getString(KEY_LOCALE, "");
        if (locale.length() == 0) {
            locale = "en_CA";
            if (Locale.getDefault().toString().contains("fr")) {
                locale = "fr_CA";
            }
        }
        return locale;
    }

    public String getSessionId() {
        return mSharedPreferences.getString(SESSION_ID, "");
    }

    public void setSessionId(String id) {
        editor.putString(SESSION_ID, id);
        editor.apply();
    }

    public String getSessionExpiration() {
        return mSharedPreferences.getString(SESSION_EXPIRATION, "");
    }

    public void setSessionExpiration(String expiration) {
        // The expiration is kept as text, and nothing here compares it with the clock; the caller
        // chooses both its format and its checks.
        editor.putString(SESSION_EXPIRATION, expiration);
        editor.apply();
    }


    public void set_LOYALTY_OFFER_DETAILS(String value) {
        editor.putString(LOYALTY_OFFER_DETAILS, value);
        editor.apply();
    }

    public String get_LOYALTY_OFFER_DETAILS() {
        return mSharedPreferences.getString(LOYALTY_OFFER_DETAILS, "");
    }

    public String getRememberMeLoginToken() {
        return mSharedPreferences.getString(REMEMBER_ME_LOGIN_TOKEN_HEADER, "");
    }

    public void setRememberMeLoginToken(String token) {
        editor.putString(REMEMBER_ME_LOGIN_TOKEN_HEADER, token);
        editor.apply();
    }

    public String getT8_SRV_ID_HEADER() {
        // Stored and returned as a plain string, "" until set; the class adds no header
        // formatting.
        return mSharedPreferences.getString(T8_SRV_ID_HEADER, "");
    }

    public void setT8_SRV_ID_HEADER(String t8_id) {
        editor.putString(T8_SRV_ID_HEADER, t8_id);
        editor.apply();
    }

    public String getDSS_SESSION_EXPIRATION_HEADER() {
        return mSharedPreferences.getString(DSS_SESSION_EXPIRATION, "");
    }

    public void setDSS_SESSION_EXPIRATION_HEADER(String dss_ex) {
        editor.putString(DSS_SESSION_EXPIRATION, dss_ex);
        editor.apply();
    }

    public String get_fire_base_token() {
        return mSharedPreferences.getString(FIRE_BASE_TOKEN, "");
    }

    public void set_fire_base_token(String token) {
        // Replaces any earlier token; the getter returns "" when none has been stored.
        editor.putString(FIRE_BASE_TOKEN, token);
        editor.apply();
    }

    public String get_DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER() {
        // Returns "OTHER" when nothing is stored, rather than "".
        return mSharedPreferences.getString(DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER, "OTHER");
    }

    public void set_DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER(String user) {
        editor.putString(DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER, user);
        editor.apply();
    }

    public boolean get_WELCOME_SCREEN_SEEN_status() {
        // Defaults to false, so the welcome screen counts as unseen on a new install or after the
        // file has been cleared.
        return mSharedPreferences.getBoolean(IS_WELCOME_SCREEN_SEEN, false);
    }

    public void set_WELCOME_SCREEN_SEEN_status(boolean status) {
        editor.putBoolean(IS_WELCOME_SCREEN_SEEN, status);
        editor.apply();
    }


    //For Loyalty Enter Manually
    public void SavingEnterLoyaltyScreenLockTime(long time) {
        // The manual-entry lock time uses LOYALTY_CARD_INFO_LOCK_TIME, apart from the
        // lookup-screen time under CREDIT_CARD_INFO_LOCK_TIME; its getter also returns 0 when
        // unset.
        editor.putLong(LOYALTY_CARD_INFO_LOCK_TIME, time);
        editor.apply();
    }

    public long getSavedEnterLoyaltyScreenLockTime() {
        return mSharedPreferences.getLong(LOYALTY_CARD_INFO_LOCK_TIME, 0);
    }

    public void setEmailValidationRequired(boolean emailValidationRequired) {
        editor.putBoolean(EMAIL_VALIDATION_REQUIRED, emailValidationRequired);
        editor.apply();
    }

    public boolean isEmailValidationRequired() {
        return mSharedPreferences.getBoolean(EMAIL_VALIDATION_REQUIRED, false);
    }

    public void setNewRegistrationUserState(boolean newRegistrationUserState) {
        editor.putBoolean(NEW_REGISTRATION_USER_STATE, newRegistrationUserState);
        editor.apply();
    }

    public boolean isNewRegistrationUserState() {
        return mSharedPreferences.getBoolean(NEW_REGISTRATION_USER_STATE, false);
    }

    public String getNewRegistrationUserName() {
        return mSharedPreferences.getString(NEW_REGISTRATION_USER_NAME, "");
    }

    public void setNewRegistrationUserName(String userName) {
        editor.putString(NEW_REGISTRATION_USER_NAME, userName);
        editor.apply();
    }

    public void setWhatIsTriangleRequired(boolean triangleReqired) {
        editor.putBoolean(WHAT_IS_TRIANGLE_REQUIRED, triangleReqired);
        editor.apply();
    }

    public boolean isWhatIsTrianglenRequired() {
        boolean value = true;
        // Defaults to true when nothing is stored, the same pattern as isSecondaryLoginRequired.
        value = mSharedPreferences.getBoolean(WHAT_IS_TRIANGLE_REQUIRED, value);
        return value;
    }

    public String get_HYBRIS_LINKED_FLAG_STATE() {
        // Returns "N" when no flag has been stored.
        return mSharedPreferences.getString(HYBRIS_LINKED_FLAG_STATE, "N");
    }

    public void set_HYBRIS_LINKED_FLAG_STATE(String linkedFlag) {
        editor.putString(HYBRIS_LINKED_FLAG_STATE, linkedFlag);
        editor.apply();
    }

    public boolean getDefaultLoginScreen() {
        return mSharedPreferences.getBoolean(DEFAULT_LOGIN_SCREEN_SITBO, false);
    }

    public void setDefaultLoginScreen(boolean linkedFlag) {
        editor.putBoolean(DEFAULT_LOGIN_SCREEN_SITBO, linkedFlag);
        editor.apply();
    }

    public String getGigyaUID() {
        return mSharedPreferences.getString(GIGYA_UID, "");
    }

    public void setGigyaUID(String gigyaID) {
        editor.putString(GIGYA_UID, gigyaID);
        editor.apply();
    }

    public String getLastRememberMeLoginUsername() {
        return mSharedPreferences.getString(LAST_REMEMBER_ME_LOGIN_USERNAME, "");
    }

    public void setLastRememberMeLoginUsername(String lastLoginUserName) {
        // Kept under its own key, apart from LAST_LOGIN_USERNAME, so setLoginUserName does not
        // change it.
        editor.putString(LAST_REMEMBER_ME_LOGIN_USERNAME, lastLoginUserName);
        editor.apply();
    }

    public boolean getIsCoachmarkScreenSeen() {
        // Defaults to false, so the coach mark screen counts as unseen until the flag is stored.
        return mSharedPreferences.getBoolean(IS_COACHMARK_SCREEN_SEEN, false);
    }

    public void setIsCoachmarkScreenSeen(boolean isCoachmarkScreenSeen) {
        editor.putBoolean(IS_COACHMARK_SCREEN_SEEN, isCoachmarkScreenSeen);
        editor.apply();
    }

    public String getLastLoginWas() {
        return mSharedPreferences.getString(LAST_LOGIN_WAS, "");
    }

    public void setLastLoginWas(String isTouchIdLoginDefault) {
        // Stores whatever string the caller passes; the getter returns "" until the first write.
        editor.putString(LAST_LOGIN_WAS, isTouchIdLoginDefault);
        editor.apply();
    }

    public String getServiceVersionValue() {
        return mSharedPreferences.getString(SERVICE_VERSION_VALUE, "");
    }

    public void setServiceVersionValue(String value) {
        editor.putString(SERVICE_VERSION_VALUE, value);
        editor.apply();
    }

    public String getLastLoginEmaildID() {
        return mSharedPreferences.getString(LAST_LOGIN_EMAIL_ID, "");
    }

    public void setLastLoginEmaildID(String emailID) {
        editor.putString(LAST_LOGIN_EMAIL_ID, emailID);
        editor.apply();
    }

    public void setLoyaltyId(String loyaltyId) {
        // Written under the literal keys "loyalty_id" and, in setOmpUser, "omp_user"; any reader
        // must use those exact strings.
        editor.putString("loyalty_id", loyaltyId);
        editor.apply();
    }

    public void setOmpUser(boolean ompUser) {
        editor.putBoolean("omp_user", ompUser);
        editor.apply();
    }

    public String getLastVersionName() {
        return mSharedPreferences.getString(LAST_VERSION_NAME_FOR_COACH_MARK, "");
    }

    public void setLastVersionName(String version) {
        // The getter returns "" until a version is stored, so a comparison with any real version
        // name sees it as different.
        editor.putString(LAST_VERSION_NAME_FOR_COACH_MARK, version);
        editor.apply();
    }

    public String getBioLoyaltyDefaultPass() {
        // Reads a literal key with the default "NOTHING SAVED", so callers detect a missing value
        // by comparing with that text rather than with "".
        return mSharedPreferences.getString("PREFERENCES_CTM_PASSWORD", "NOTHING SAVED");
    }

}
