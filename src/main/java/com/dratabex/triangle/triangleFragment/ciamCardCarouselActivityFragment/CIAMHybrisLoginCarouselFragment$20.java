package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.content.DialogInterface;

/**
 * Dismisses whichever dialog the fragment currently holds in mAdvanceAlertDialog, so that field
 * must point to the dialog this button belongs to.
 */
class AlertCloseClickListener implements DialogInterface.OnClickListener {

    final CIAMHybrisLoginCarouselFragment fragment;

    AlertCloseClickListener(CIAMHybrisLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.mAdvanceAlertDialog.dismiss();
    }
}
