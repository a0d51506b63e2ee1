package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.view.View;

import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;

/**
 * Logs the "remember username" click on the bank login screen.
 */
class CIAMBankLoginCarouselFragment$1 implements View.OnClickListener {


    final CIAMBankLoginCarouselFragment fragment;

    CIAMBankLoginCarouselFragment$1(CIAMBankLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when Click Action is performed.
     */
    public void onClick(View v) {
        // Only the analytics event is logged here. The remember username setting itself is not
        // read or changed.
        FirebaseAnalyticsUtil.logEvent(fragment.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_REMEMBER_USERNAME, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACCOUNT_REMEMBER_USERNAME);
    }
}
