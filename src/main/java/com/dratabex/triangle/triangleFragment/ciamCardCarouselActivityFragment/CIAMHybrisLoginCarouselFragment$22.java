/*
 * Clickable "create account" text span. When tapped while online, it logs an analytics event, logs
 * out of the Gigya registration manager, and asks the hosting carousel activity to open the
 * registration screen. When offline, it builds a new alert with a network error message and an OK
 * button handled by CreateAccountNegativeClickListener. Its drawing uses the primary red color and
 * no underline.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.GigyaRegistrationManager;
import com.dratabex.triangle.utils.DeviceUtility;
import com.dratabex.triangle.widget.AdvanceAlertDialog;

class CreateAccountClickableSpan extends ClickableSpan {

    final CIAMHybrisLoginCarouselFragment fragment;

    CreateAccountClickableSpan(CIAMHybrisLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (DeviceUtility.isInternetOn(fragment.mContext)) {
            FirebaseAnalyticsUtil.logEventForEventName(fragment.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_CAROUSEL_HYBRIS_SIGN_IN_CREATE_ACCOUNT, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CAROUSEL_HYBRIS_SIGN_IN_CREATE_ACCOUNT, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CAROUSEL_HYBRIS_SIGN_IN);
            GigyaRegistrationManager.getInstance().logout();
            fragment.ciamCardCarouselActivity.openCIAMRegistrationScreen();
        } else {
            // A new dialog replaces any earlier one in mAdvanceAlertDialog, because the OK
            // listener dismisses through that field.
            fragment.mAdvanceAlertDialog = new AdvanceAlertDialog(fragment.mContext);
            fragment.mAdvanceAlertDialog.setTitleAndMessage(fragment.getResources().getString(R.string.error_network_message_carousel));
            fragment.mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.OK, new CreateAccountNegativeClickListener(this));
            fragment.mAdvanceAlertDialog.show();
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The superclass sets the link color and turns on the underline; the two lines below
        // override both.
        super.updateDrawState(textPaint);
        // remove underline
        textPaint.setUnderlineText(false);
        textPaint.setColor(fragment.getResources().getColor(R.color.primary_red_color));
    }
}
