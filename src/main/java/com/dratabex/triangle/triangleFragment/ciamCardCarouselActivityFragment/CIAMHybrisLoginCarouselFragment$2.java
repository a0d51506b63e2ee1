/*
 * Logs the remember-me analytics event each time its view is tapped; no preference or fragment
 * state is changed here.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.view.View;

import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;

class RememberMeClickListener implements View.OnClickListener {

    final CIAMHybrisLoginCarouselFragment fragment;

    RememberMeClickListener(CIAMHybrisLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FirebaseAnalyticsUtil.logEvent(fragment.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_SIGN_IN_REMEBER_ME, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_SIGN_IN_REMEBER_ME);
        if (fragment.login_remember_meCheckBox.isChecked()) {
        }
    }
}
