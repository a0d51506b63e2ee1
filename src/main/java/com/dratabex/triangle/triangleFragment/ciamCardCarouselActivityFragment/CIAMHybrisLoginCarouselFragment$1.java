/*
 * Handles taps on the touch ID checkbox: it logs an analytics event, then copies the checkbox
 * state into the fingerprint enrollment preference, the touch ID screen preference and the
 * fragment's fingerPrintEnrollment flag.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.os.Build;
import android.view.View;

import com.dratabex.triangle.triangleActivity.FingerPrintAuthenticationLoyaltyLogin;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

class LoginTouchIdClickListener implements View.OnClickListener {

    final CIAMHybrisLoginCarouselFragment fragment;

    LoginTouchIdClickListener(CIAMHybrisLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FirebaseAnalyticsUtil.logEvent(fragment.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_SIGN_IN_TOUCH_ID, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_SIGN_IN_TOUCH_ID);
        // The checkbox toggles itself before the click listener runs, so isChecked already reports
        // the new state.
        if (fragment.login_touch_idCheckBox.isChecked()) {
            TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(true);
            TriangleAppPreferences.getInstance().setTouchIdScreenStatus(true);
            fragment.fingerPrintEnrollment = true;
            // The authentication helper is only created on API level 23 (M) or later. On older
            // devices fingerEncrypt keeps whatever value it had before.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.fingerEncrypt = new FingerPrintAuthenticationLoyaltyLogin();
            }

        } else {
            fragment.fingerPrintEnrollment = false;
            TriangleAppPreferences.getInstance().setTouchIdScreenStatus(false);
            TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(false);
        }

    }
}
