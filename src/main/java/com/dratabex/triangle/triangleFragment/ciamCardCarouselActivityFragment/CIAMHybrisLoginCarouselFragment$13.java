/*
 * Closes the fragment's mOpenDialog when the bound view is tapped; no other state is changed.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.view.View;

class DismissOpenDialogClickListener implements View.OnClickListener {

    final CIAMHybrisLoginCarouselFragment fragment;

    DismissOpenDialogClickListener(CIAMHybrisLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mOpenDialog.dismiss();
    }
}
