/*
 * Click handler for the Touch ID checkbox on the bank login screen. It logs an analytics event and
 * then copies the checkbox state into two preferences and into the fragment's
 * fingerPrintEnrollment flag. The account-sync callback reads that flag after login to decide
 * whether to show fingerprint enrollment.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.os.Build;
import android.view.View;

import com.dratabex.triangle.triangleActivity.FingerPrintAuthenticationBankLogin;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

/**
 * Toggles Touch ID enrollment for bank login from the checkbox.
 */
class CIAMBankLoginCarouselFragment$2 implements View.OnClickListener {


    final CIAMBankLoginCarouselFragment fragment;

    CIAMBankLoginCarouselFragment$2(CIAMBankLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when Click Action is performed.
     */
    public void onClick(View v) {

        FirebaseAnalyticsUtil.logEvent(fragment.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_TOUCH_ID, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACCOUNT_TOUCH_ID);

        // A CheckBox toggles before its click listener runs, so this reads the state the user just
        // chose.
        if (fragment.login_touch_idCheckBox.isChecked()) {
            TriangleAppPreferences.getInstance().enableFingerPrintEnrollmentBank(true);
            TriangleAppPreferences.getInstance().setTouchIdScreenBankStatus(true);
            // This flag, together with the Touch ID status preference, sends the post-login flow
            // to showFingerPrintEnrollment.
            fragment.fingerPrintEnrollment = true;
            // The helper is created only on API level 23 and above. On older versions
            // fingerEncrypt keeps its previous value.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                fragment.fingerEncrypt = new FingerPrintAuthenticationBankLogin();

            }


        } else {
            TriangleAppPreferences.getInstance().setTouchIdScreenBankStatus(false);
            TriangleAppPreferences.getInstance().enableFingerPrintEnrollmentBank(false);
            // Unchecking clears both preferences and the flag, so post-login routing skips
            // enrollment.
            fragment.fingerPrintEnrollment = false;
        }
    }
}
