/*
 * Dialog button handler that dismisses the fragment's mAdvanceAlertDialog field, not the
 * DialogInterface passed in.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.content.DialogInterface;

class CIAMBankLoginCarouselFragment$9 implements DialogInterface.OnClickListener {
    final CIAMBankLoginCarouselFragment this$0;

    CIAMBankLoginCarouselFragment$9(CIAMBankLoginCarouselFragment this$0) {
        this.this$0 = this$0;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.this$0.mAdvanceAlertDialog.dismiss();
    }
}
