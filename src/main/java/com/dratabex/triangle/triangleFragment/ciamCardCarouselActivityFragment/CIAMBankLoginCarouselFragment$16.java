/*
 * Dialog button listener that closes the fragment's mAdvanceAlertDialog and logs an analytics
 * event naming the error code it was built with.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.content.DialogInterface;

import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;

/**
 * Dismisses the error dialog and logs the error code.
 */

class CIAMBankLoginCarouselFragment$16 implements DialogInterface.OnClickListener {
    final CIAMBankLoginCarouselFragment fragment;
    final int errorCode;

    CIAMBankLoginCarouselFragment$16(CIAMBankLoginCarouselFragment fragment, int errorCode) {
        this.fragment = fragment;
        this.errorCode = errorCode;
    }

    /**
     * Called when Click Action performed
     */
    public void onClick(DialogInterface dialog, int which) {

        fragment.mAdvanceAlertDialog.dismiss();
        // The item name is "Err_" followed by the code, so an errorCode of 401 is logged as
        // "Err_401".
        FirebaseAnalyticsUtil.logEventForEventName(fragment.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_item_id_CA_MAG_error, "Err_" + errorCode, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CA_MAG_error);

    }
}
