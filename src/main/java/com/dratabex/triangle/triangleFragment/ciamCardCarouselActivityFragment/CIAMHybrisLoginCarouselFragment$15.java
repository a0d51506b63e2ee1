/*
 * Calls the fragment's setFrenchText when the bound view is tapped; the only state it holds is the
 * fragment reference.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.view.View;

class FrenchTextClickListener implements View.OnClickListener {

    final CIAMHybrisLoginCarouselFragment fragment;

    FrenchTextClickListener(CIAMHybrisLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setFrenchText();
    }
}
