/*
 * Cancel button of the fingerprint dialog: it unchecks the touch ID checkbox, stops fingerprint
 * listening, and then dismisses mOpenDialog.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.view.View;

class TouchIdCancelClickListener implements View.OnClickListener {

    final CIAMHybrisLoginCarouselFragment fragment;

    TouchIdCancelClickListener(CIAMHybrisLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.login_touch_idCheckBox.setChecked(false);
        fragment.stopFingerPrintListen();
        fragment.mOpenDialog.dismiss();

    }
}
