package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.view.View;

/**
 * Dismisses the fragment's mRememberMeOpenDialog on tap. RememberMeCancelClickListener does
 * exactly the same, so both only close that dialog.
 */
class RememberMeDismissClickListener implements View.OnClickListener {

    final CIAMHybrisLoginCarouselFragment fragment;

    RememberMeDismissClickListener(CIAMHybrisLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mRememberMeOpenDialog.dismiss();
    }
}
