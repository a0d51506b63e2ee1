/*
 * Enumerates sign-in analytics events, each constant holding the fixed string that
 * getAnalyticsName returns for use as an event name.
 */
package analytics.events;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum BankSignInEventName {
    ACTIVATE_BIO_BANK_SIGNIN("activate_bio_bank_signin"),
    ATTEMPTED_BANK_SIGNIN("attempted_bank_signin"),
    SUCCESSFUL_SITBO_BANK_SIGNIN("successful_sitbo_bank_signin"),
    SUCCESSFUL_IDP_BANK_SIGNIN("successful_idp_bank_signin"),
    BANK_SIGNIN_FROM_LOYALTY("bank_signin_from_loyalty"),
    ACTIVATE_BIO_LOYALTY_SIGNIN("activate_bio_loyalty_signin"),
    ATTEMPTED_LOYALTY_SIGNIN("attempted_loyalty_signin"),
    SUCCESSFUL_BANK_SIGNIN("successful_bank_signin"),
    BANK_SIGNIN_TFA_NEEDED("bank_signin_tfa_needed"),
    BANK_SIGNIN_TFA_SUCCESSFUL("bank_signin_tfa_successful"),
    /**
     * The reported string is the constructor argument, not the constant name:
     * BANK_SIGNIN_FORGOT_USER_NAME reports bank_signin_forgot_username.
     */
    BANK_SIGNIN_FORGOT_USER_NAME("bank_signin_forgot_username"),
    BANK_SIGNIN_FORGOT_PASSWORD("bank_signin_forgot_password"),
    CLICK_ENROLL_BUTTON("click_enroll_button"),
    BANK_TFA_SUCCESS("bank_tfa_success"),
    BANK_TFA_WRONG_CODE("bank_tfa_wrong_code"),
    BANK_TFA_TIMEOUT("bank_tfa_timeout"),
    CLICK_SWITCH_SIGNIN_FROM_BANK("click_switch_signin_from_bank"),
    BANK_LOGIN_ENROL_NOW("cdp_login_enrol_now_android"),
    /**
     * Keeps its capital A exactly as written; it ends with the semicolon, so new entries go above
     * it or need that punctuation moved.
     */
    TRIANGLE_COLL_OFFER_COMMIT("collection_offer_commit_banner_Android");

    BankSignInEventName(@NonNull String name) {
        this.analyticsName = name;
    }

    @NonNull
    public String getAnalyticsName() {
        return analyticsName;
    }

    /**
     * Set once per constant from its literal, so it is never null.
     */
    private final String analyticsName;
}
