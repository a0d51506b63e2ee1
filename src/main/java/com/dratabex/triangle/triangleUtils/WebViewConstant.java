/*
 * Keeps the web addresses the app opens, mostly as English and French pairs whose names end in _EN
 * and _FR, plus one helper that opens any address in whatever app the system picks for viewing it.
 * The fields are compile-time string constants, so code that uses them gets the value inlined when
 * it is compiled.
 */
package com.dratabex.triangle.triangleUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class WebViewConstant {
    //Add external URL(s) used for the web views
    public static final String TRIANGLE_REWARDS_ACCOUNT_CHANGE_PASSWORD_EN = "http://loyalty-program.example/change";
    public static final String TRIANGLE_REWARDS_ACCOUNT_CHANGE_PASSWORD_FR = "http://loyalty-program.example/changement";
    public static final String TRIANGLE_REWARDS_ACCOUNT_EMAIL_COMMUNICATION_EN = "http://loyalty-program.example/preferences";
    public static final String TRIANGLE_REWARDS_ACCOUNT_EMAIL_COMMUNICATION_FR = "http://loyalty-program.example/preferencesFR";
    /**
     * The two apply addresses differ only in the en or fr path segment; their query parameters are
     * identical.
     */
    public static final String TRIANGLE__APPLY_CREDIT_CARD_URL_EN = "https://rewards.retail-store.example/content/rewards-site/en/credit-cards.html?pcid=D2865&utm_source=RewardsMobileApp&utm_medium=MobileApp&utm_campaign=Acquisition&utm_term=Mastercard&utm_content=LearnMore";
    public static final String TRIANGLE__APPLY_CREDIT_CARD_URL_FR = "https://rewards.retail-store.example/content/rewards-site/fr/credit-cards.html?pcid=D2865&utm_source=RewardsMobileApp&utm_medium=MobileApp&utm_campaign=Acquisition&utm_term=Mastercard&utm_content=LearnMore";

    // Credit card URLs Start
    public static final String MY_ONLINE_ACCOUNT_ENROLLMENT_URL = "https://customer.bank-portal.example/EnrolNow/";
    /**
     * The _PROD and _PRE_PROD pairs share the same path and fragment and differ only in host.
     */
    public static final String ONLINE_ACCOUNT_EXTERNAL_WEB_URL_EN_PROD = "https://www.bank-portal.example/content/dash/en/private/payments.html#!/view?tab=onetime-payment";
    public static final String ONLINE_ACCOUNT_EXTERNAL_WEB_URL_FR_PROD = "https://www.bank-portal.example/content/dash/fr/private/payments.html#!/view?tab=onetime-payment";
    public static final String ONLINE_ACCOUNT_EXTERNAL_WEB_URL_EN_PRE_PROD = "https://www-qa.bank-portal.example/content/dash/en/private/payments.html#!/view?tab=onetime-payment";
    public static final String ONLINE_ACCOUNT_EXTERNAL_WEB_URL_FR_PRE_PROD = "https://www-qa.bank-portal.example/content/dash/fr/private/payments.html#!/view?tab=onetime-payment";

    //CiamAccount Constants
    public static final String BANK_ENROL_URL  =  "https://www.bank-portal.example/content/dash/en/public/enrolment.html?enrolchannel=rewardsmobileapp";
    public static final String BANK_ENROL_URL_FR = "https://www.bank-portal.example/content/dash/fr/public/enrolment.html?enrolchannel=rewardsmobileapp";
    public static final String BANK_LOGIN_FORGOT_PASSWORD_EN = "https://www.bank-portal.example/content/dash/en/public/forgot_password.html";
    public static final String BANK_LOGIN_FORGOT_PASSWORD_FR = "https://www.bank-portal.example/content/dash/fr/public/forgot_password.html";
    public static final String BANK_LOGIN_FORGOT_USERNAME_EN = "https://www.bank-portal.example/content/dash/en/public/forgot-username.html";
    public static final String BANK_LOGIN_FORGOT_USERNAME_FR = "https://www.bank-portal.example/content/dash/fr/public/forgot-username.html";

    //CiamLogin
    public static final String CIAM_LOGIN_REGISTER_NOW_EN ="https://www.bank-portal.example/content/dash/en/public/enrolment.html?enrolchannel=rewardsmobileapp";
    public static final String CIAM_LOGIN_REGISTER_NOW_FR = "https://www.bank-portal.example/content/dash/fr/public/enrolment.html?enrolchannel=rewardsmobileapp";

    // Common URLs
    public static final String PLAY_STORE_EN = "https://play.google.com/store/apps/details?id=com.dratabex.triangle&hl=en";
    public static final String PLAY_STORE_FR  = "https://play.google.com/store/apps/details?id=com.dratabex.triangle&hl=fr";

    //Change Password
    public static  final String CHANGE_PASSWORD_EN = "https://rewards.retail-store.example/en.html";
    public static  final String CHANGE_PASSWORD_FR = "https://rewards.retail-store.example/fr.html";

    //Forgot Password
    public static  final String CANADIAN_TIRE_FORGOT_PASSWORD_URL  =  "https://www.retail-store.example/en/forgot-password.html";

    //Login Account
    public static final String LOGIN_FORGOT_PASSWORD_EN = "https://rewards.retail-store.example/en/forgot-password.html";
    /**
     * LOGIN_FORGOT_PASSWORD_EN holds the same address as LOYALTY_LOGIN_FORGOT_PASSWORD_EN_LATEST,
     * while the two French constants differ in path.
     */
    public static final String LOGIN_FORGOT_PASSWORD_FR = "https://rewards.retail-store.example/fr/forgot-password.html";

    //Login Rewards Cards
    public static final String LOYALTY_LOGIN_FORGOT_PASSWORD_EN = "http://www.loyalty-program.example/forgotpassword";
    public static final String LOYALTY_LOGIN_FORGOT_PASSWORD_FR = "http://www.loyalty-program.example/oublie";
    /**
     * This _LATEST pair sits on a different host and scheme from the two constants above it.
     */
    public static final String LOYALTY_LOGIN_FORGOT_PASSWORD_EN_LATEST = "https://rewards.retail-store.example/en/forgot-password.html";
    public static final String LOYALTY_LOGIN_FORGOT_PASSWORD_FR_LATEST = "https://rewards.retail-store.example/fr/mot-de-passe-oublie.html";

    /**
     * Wraps the address in an ACTION_VIEW intent and starts it from the given context, with no
     * intent flags added. Uri.parse does not check the text, and if no installed app can handle
     * the address, startActivity throws ActivityNotFoundException.
     */
    public static void openUrl(String url, Context context)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

}
