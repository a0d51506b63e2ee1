/*
 * Closes the fragment's mAdvanceAlertDialog when a dialog button is pressed, whatever the button
 * or the dialog passed in.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.content.DialogInterface;

/**
 * Dismisses the alert dialog.
 */

class CIAMBankLoginCarouselFragment$15 implements DialogInterface.OnClickListener {
    final CIAMBankLoginCarouselFragment fragment;

    CIAMBankLoginCarouselFragment$15(CIAMBankLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        fragment.mAdvanceAlertDialog.dismiss();
    }
}
