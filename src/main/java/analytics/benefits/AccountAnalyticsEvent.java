/*
 * Maps each account-settings action constant to the fixed event string passed to its constructor,
 * and getAnalyticsName hands that string back unchanged. The strings follow no single pattern:
 * most are plain lower snake case, while a few carry a triangle_ prefix.
 */
package analytics.benefits;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum AccountAnalyticsEvent {
    TURN_ON_EMAIL_NOTIFICATION("turn_on_email_notif"),
    TURN_OFF_EMAIL_NOTIFICATION("turn_off_email_notif"),
    TURN_ON_PUSH_NOTIFICATION("triangle_push_notif_on"),
    TURN_OFF_PUSH_NOTIFICATION("triangle_push_notif_off"),
    ACTIVATE_BIO_BANK_SIGNIN_IN("activate_bio_bank_signin"),
    DEACTIVATE_BIO_BANK_SIGNIN_IN("deactivate_bio_bank_signin"),
    CLICK_APPLY_FOR_TRIANGLE_MC("click_apply_for_triangle_mc"),
    CLICK_MERGE_LOYALTY_CARD("click_merge_loyalty_card"),
    BANK_SIGN_LEARN_MORE("bank_signin_learn_more"),
    CHANGE_LOYALTY_PASSWORD("change_loyalty_password"),
    CHANGE_BANK_PASSWORD("change_bank_password"),
    TRIANGLE_OPEN_ACCOUNT_SETTINGS("triangle_open_account_settings");

    /**
     * Set once in the constructor and never reassigned, so each constant always reports the same
     * string.
     */
    private final String analyticsName;

    AccountAnalyticsEvent(@NonNull String analyticsName) {
        this.analyticsName = analyticsName;
    }

    @NonNull
    public String getAnalyticsName() {
        return analyticsName;
    }
}
