package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ca.renlerix.app.SharedPreferencesHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * Wraps the default SharedPreferences; each key below is a fixed storage name, and renaming one
 * loses values already saved under it.
 */
@Instrumented
public final class AppPreferences {
    private static final String PREF_KEY_BANK_EMPLOYMENT_INFO_UPDATE_LATER_COUNTER = "bank_employment_info_update_later_counter";
    private static final String PREF_KEY_FIRST_TIME_BANK_PTP_LOGIN = "isFirstTimeBankPTPLogin";
    private static final String PREF_KEY_FLYERS_STORE = "flyers_store";
    private static final String PREF_KEY_INBOX_JSON_RESPONSE = "inbox_json_response";
    private static final String PREF_KEY_INBOX_LAST_UPDATED = "lastAccessDateTime";
    private static final String PREF_KEY_LANDING_LOGIN_METHOD = "ca.renlerix.retail.prefs_landing_login_method";
    private static final String PREF_KEY_NOTIFICATION_PERMISSION = "notification_permission_status";
    private static final String PREF_KEY_USE_FINGERPRINT_BANK_LOGIN = "ca.renlerix.retail.prefs_use_fingerprint_bank";
    private static final String PREF_KEY_USE_FINGERPRINT_TRIANGLE_LOGIN = "ca.renlerix.retail.prefs_use_fingerprint_triangle";
    @NonNull
    public final MutableLiveData<Boolean> bankFingerprintEnabled;
    public boolean deeplinkLoggedIn;
    public boolean deeplinkRegistering;
    // Set once the bank sign-in outage banner has logged its impression in this run.
    public boolean impressionLogged;
    public boolean outageImpressionLogged;
    // Set once the loyalty sign-in outage banner has logged its impression.
    public boolean isSignInOutageBannerImpressed;
    public boolean marketingImpressionsLogged;
    // Set once the dashboard's captioned image card has been clicked in this run.
    public boolean cardClicked;
    public boolean flagJ;
    public boolean flagK;
    public final HashMap<String, Object> cache;
    public boolean firstLaunchFlag;
    public Pair<Boolean, String> lastLoginPair;
    @NonNull
    public final MutableLiveData<Boolean> triangleFingerprintEnabled;
    @NonNull
    public final SharedPreferences preferences;
    /** The same store as preferences, under the name most screens read. */
    @NonNull
    public final SharedPreferences sharedPreferences;
    public String selectedValue;
    /** The user's pick on the Punchimetics screen; sign-in clears it. */
    public String userSelectedPunchimetics;
    /** The bank session's access token, kept for this run only. */
    public String accessToken;

    /**
     * Reads the two fingerprint flags only here, so later edits made outside the setters are not
     * seen.
     */
    public AppPreferences(@NonNull Context context) {
        this.triangleFingerprintEnabled = new MutableLiveData();
        this.bankFingerprintEnabled = new MutableLiveData();
        new MutableLiveData();
        this.firstLaunchFlag = false;
        this.lastLoginPair = new Pair(Boolean.valueOf(false), "");
        this.deeplinkLoggedIn = false;
        this.deeplinkRegistering = false;
        this.outageImpressionLogged = false;
        this.marketingImpressionsLogged = false;
        this.flagJ = false;
        this.flagK = false;
        this.cache = new HashMap();
        this.selectedValue = null;
        // Uses the application context so the preferences do not depend on the lifetime of the
        // context passed in.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        this.sharedPreferences = this.preferences;
        // Fingerprint login counts as enabled when nothing has been stored yet.
        this.triangleFingerprintEnabled.postValue(Boolean.valueOf(this.preferences.getBoolean(PREF_KEY_USE_FINGERPRINT_TRIANGLE_LOGIN, true)));
        this.bankFingerprintEnabled.postValue(Boolean.valueOf(this.preferences.getBoolean(PREF_KEY_USE_FINGERPRINT_BANK_LOGIN, true)));
    }

    /** The user's setting for the dashboard interrupt cards; on until it is turned off. */
    public final boolean isInterruptEnabled() {
        return this.preferences.getBoolean("interrupt_enabled", true);
    }

    /** Whether the dashboard has shown its top banner after sign-in; false until it is saved. */
    public final boolean isAuthSuccessScreenShowed() {
        return this.preferences.getBoolean("auth_success_screen_showed", false);
    }

    public final void setAuthSuccessScreenShowed(boolean showed) {
        this.preferences.edit().putBoolean("auth_success_screen_showed", showed).apply();
    }

    public final void setLandingLoginMethod(@NonNull String method) {
        SharedPreferencesHelper.putString(this.preferences, PREF_KEY_LANDING_LOGIN_METHOD, method);
    }

    /**
     * Returns false until a status has been saved.
     */
    public final boolean getNotificationPermissionStatus() {
        return this.preferences.getBoolean(PREF_KEY_NOTIFICATION_PERMISSION, false);
    }

    /**
     * Returns false until the onboarding has saved that location access was granted.
     */
    public final boolean getLocationPermissionStatus() {
        return this.preferences.getBoolean("location_permission_status", false);
    }

    public final void setNotificationPermissionStatus(boolean granted) {
        // apply() writes to disk in the background, so the write is not guaranteed to have
        // finished when this returns.
        this.preferences.edit().putBoolean(PREF_KEY_NOTIFICATION_PERMISSION, granted).apply();
    }

    public final void setFirstTimeBankPtpLogin(boolean firstTime) {
        this.preferences.edit().putBoolean(PREF_KEY_FIRST_TIME_BANK_PTP_LOGIN, firstTime).apply();
    }

    public final void clearBankEmploymentCounter() {
        this.preferences.edit().remove(PREF_KEY_BANK_EMPLOYMENT_INFO_UPDATE_LATER_COUNTER).apply();
    }

    /** A sign-in by another user drops the previous user's car service tokens and bank credential status. */
    public final void clearCarAuthTokens() {
        this.preferences.edit().remove("car_auth_tokens").apply();
    }

    public final void clearCTBankAccountCredentialStatus() {
        this.preferences.edit().remove("ct_bank_account_credential_status").apply();
    }

    /**
     * Reads the default locale on every call, so a locale change is picked up without restarting.
     */
    @NonNull
    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The session id that TmxSessionManager stores after the login profiling. */
    public final String getLoginTMXSessionId() {
        return this.preferences.getString("prefs_login_tmx_session_id", "");
    }

    public final String getFlyersStore() {
        return this.preferences.getString(PREF_KEY_FLYERS_STORE, "");
    }

    /**
     * Stores the flag first and then hands the same value to bankFingerprintEnabled; the triangle
     * flag has no matching setter here.
     */
    public final void setBankFingerprintEnabled(boolean enabled) {
        this.preferences.edit().putBoolean(PREF_KEY_USE_FINGERPRINT_BANK_LOGIN, enabled).apply();
        this.bankFingerprintEnabled.setValue(Boolean.valueOf(enabled));
    }

    @NonNull
    public final String getLandingLoginMethod() {
        // Returns "LOGIN_NOTHING" when no method has been stored.
        String string = this.preferences.getString(PREF_KEY_LANDING_LOGIN_METHOD, "LOGIN_NOTHING");
        Objects.requireNonNull(string);
        return string;
    }

    public final boolean isTriangleLogin() {
        // The stored value must equal the LoginType constant name exactly, including case.
        return this.preferences.getString(PREF_KEY_LANDING_LOGIN_METHOD, "LOGIN_NOTHING").equals(LoginType.TRIANGLE_LOGIN.name());
    }

    /**
     * Removes both the cached response and its timestamp, so a stale timestamp is never left
     * without its data.
     */
    public final void clearInboxCache() {
        SharedPreferences sharedPreferences = this.preferences;
        sharedPreferences.edit().remove(PREF_KEY_INBOX_JSON_RESPONSE).apply();
        sharedPreferences.edit().remove(PREF_KEY_INBOX_LAST_UPDATED).apply();
    }
}
