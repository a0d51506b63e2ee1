/*
 * Calls the fragment's setEnglishText when the bound view is tapped; the only state it holds is
 * the fragment reference.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.view.View;

class EnglishTextClickListener implements View.OnClickListener {

    final CIAMHybrisLoginCarouselFragment fragment;

    EnglishTextClickListener(CIAMHybrisLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setEnglishText();
    }
}
