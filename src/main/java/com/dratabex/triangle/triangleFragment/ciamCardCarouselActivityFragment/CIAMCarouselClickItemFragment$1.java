/*
 * Click listener for one carousel card image. It reports its captured position to the static
 * listener that was set in CIAMCarouselClickItemFragment.newInstance.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.view.View;

class CIAMCarouselClickItemFragment$1 implements View.OnClickListener {
    final CIAMCarouselClickItemFragment this$0;
    final int val$position;

    CIAMCarouselClickItemFragment$1(CIAMCarouselClickItemFragment this$0, int position) {
        this.this$0 = this$0;
        this.val$position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is static, so the latest newInstance call decides who receives this click.
        CIAMCarouselClickItemFragment.mCarouselClickNextCardInterface.carouselClickCardPosition(val$position);
    }
}
