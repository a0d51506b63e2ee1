/*
 * Each of the five sign-up steps fixes its reported name when declared, and getAnalyticsName
 * returns that string unchanged.
 */
package analytics.benefits;

import androidx.annotation.NonNull;

/** Triangle ID sign-up analytics events; the reported name is the string argument. */
public enum LoyaltyAnalyticsId {
    LOYALTY_TRIANGLE_ID_SIGNUP_STEP1("triangle_id_signup_step1"),
    LOYALTY_TRIANGLE_ID_SIGNUP_STEP2("triangle_id_signup_step2"),
    LOYALTY_TRIANGLE_ID_SIGNUP_ACCOUNT_CREATED("triangle_id_signup_account_created"),
    LOYALTY_TRIANGLE_ID_SIGNUP_SIGNIN_AFTER_CREATION("triangle_id_signup_signin_after_creation"),
    LOYALTY_TRIANGLE_ID_SIGNUP_RESEND_VERIFICATION_EMAIL("triangle_id_signup_resend_verification_email");

    /**
     * Set once by the constructor and never changed, so a constant always reports the same name.
     */
    private final String analyticsName;

    LoyaltyAnalyticsId(@NonNull String analyticsName) {
        this.analyticsName = analyticsName;
    }

    @NonNull
    public String getAnalyticsName() {
        return analyticsName;
    }
}
