/*
 * Dialog button handler that only calls the fragment's openPlayStore; it does not dismiss any
 * dialog itself.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.content.DialogInterface;

class OpenPlayStoreClickListener implements DialogInterface.OnClickListener {

    final CIAMHybrisLoginCarouselFragment fragment;

    OpenPlayStoreClickListener(CIAMHybrisLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        fragment.openPlayStore();
    }
}
