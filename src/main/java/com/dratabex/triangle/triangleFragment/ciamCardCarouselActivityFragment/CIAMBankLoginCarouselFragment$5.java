/*
 * Cancels the fingerprint prompt. It unticks the remember-me and touch-id boxes, stops fingerprint
 * listening, dismisses the dialog and clears the field.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.view.View;

class CIAMBankLoginCarouselFragment$5 implements View.OnClickListener {
    final CIAMBankLoginCarouselFragment this$0;

    CIAMBankLoginCarouselFragment$5(CIAMBankLoginCarouselFragment this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        this.this$0.cb_login_remember_me_CrimsonAdvanceCheckBox.setChecked(false);
        this.this$0.login_touch_idCheckBox.setChecked(false);
        this.this$0.stopFingerPrintListen();
        this.this$0.mFingerPrintAuthOpenDialog.dismiss();
        // After this the field is null, so code that uses mFingerPrintAuthOpenDialog must build a
        // new dialog first.
        this.this$0.mFingerPrintAuthOpenDialog = null;
    }
}
