/*
 * Alert button that opens the reset-password URL through the fragment and then dismisses whichever
 * dialog the fragment holds in mAdvanceAlertDialog.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.content.DialogInterface;

class ResetPasswordClickListener implements DialogInterface.OnClickListener {

    final CIAMHybrisLoginCarouselFragment fragment;

    ResetPasswordClickListener(CIAMHybrisLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        fragment.openResetPasswordUrl();
        fragment.mAdvanceAlertDialog.dismiss();
    }
}
