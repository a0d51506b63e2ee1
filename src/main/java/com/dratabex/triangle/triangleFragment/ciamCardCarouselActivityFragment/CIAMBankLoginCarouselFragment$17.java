package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.view.View;

/**
 * Dismisses the remember me dialog.
 */

class CIAMBankLoginCarouselFragment$17 implements View.OnClickListener {
    final CIAMBankLoginCarouselFragment fragment;

    CIAMBankLoginCarouselFragment$17(CIAMBankLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when Click Action performed
     */
    public void onClick(View v) {
        // Only closes the stored mRememberMeOpenDialog. The clicked view is not used.
        fragment.mRememberMeOpenDialog.dismiss();
    }
}
