/*
 * Link span for the bank sign-in text. A tap logs an enroll-now analytics event and asks the host
 * carousel activity to open the bank registration link. It draws without an underline, in the
 * firebase_blue color.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;

/**
 * Clickable "enroll now" link that opens the bank registration page.
 */

class CIAMBankLoginCarouselFragment$19 extends ClickableSpan {
    final CIAMBankLoginCarouselFragment fragment;

    CIAMBankLoginCarouselFragment$19(CIAMBankLoginCarouselFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Called when Click Action performed
     */
    public void onClick(View tv) {

        FirebaseAnalyticsUtil.logEventForEventName(fragment.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_CAROUSEL_BANK_SIGN_IN_ENROLL_NOW, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CAROUSEL_BANK_SIGN_IN_ENROLL_NOW, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CAROUSEL_BANK_SIGN_IN);
        // Depends on ciamCardCarouselActivity being set on the fragment before the span can be
        // tapped.
        fragment.ciamCardCarouselActivity.openBankRegisterNowLink();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The base class draws an underline, so it is switched off after super runs.
        ds.setUnderlineText(false);
        ds.setColor(fragment.getResources().getColor(R.color.firebase_blue));
    }
}
