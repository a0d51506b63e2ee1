package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.view.View;

/**
 * Dismisses the fragment's mRememberMeOpenDialog on tap. RememberMeDismissClickListener does
 * exactly the same, so both only close that dialog.
 */
class RememberMeCancelClickListener implements View.OnClickListener {

    final CIAMHybrisLoginCarouselFragment fragment;

    RememberMeCancelClickListener(CIAMHybrisLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mRememberMeOpenDialog.dismiss();
    }
}
