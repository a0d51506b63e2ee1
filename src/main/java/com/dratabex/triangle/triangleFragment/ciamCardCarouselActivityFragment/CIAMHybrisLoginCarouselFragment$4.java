package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.content.DialogInterface;

/**
 * Dismisses the dialog held in the fragment's mAdvanceAlertDialog field, which is not necessarily
 * the DialogInterface passed in.
 */
class AlertDismissClickListener implements DialogInterface.OnClickListener {

    final CIAMHybrisLoginCarouselFragment fragment;

    AlertDismissClickListener(CIAMHybrisLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.mAdvanceAlertDialog.dismiss();
    }
}
