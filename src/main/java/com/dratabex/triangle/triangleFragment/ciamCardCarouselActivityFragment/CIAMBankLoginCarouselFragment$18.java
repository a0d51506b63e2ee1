package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.view.View;

/**
 * Dismisses the remember me dialog.
 */

class CIAMBankLoginCarouselFragment$18 implements View.OnClickListener {
    final CIAMBankLoginCarouselFragment fragment;

    CIAMBankLoginCarouselFragment$18(CIAMBankLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when Click Action performed
     */
    public void onClick(View v) {
        // Same action as the other remember me button: only closes the stored dialog.
        fragment.mRememberMeOpenDialog.dismiss();
    }
}
