/*
 * Dialog click listener that only dismisses the fragment's mAdvanceAlertDialog, whatever button
 * index arrives in which.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.content.DialogInterface;

class CIAMHybrisLoginCarouselFragment$7 implements DialogInterface.OnClickListener {
    final CIAMHybrisLoginCarouselFragment this$0;

    CIAMHybrisLoginCarouselFragment$7(CIAMHybrisLoginCarouselFragment this$0) {
        this.this$0 = this$0;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.this$0.mAdvanceAlertDialog.dismiss();
    }
}
