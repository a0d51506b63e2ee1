/*
 * Dialog button handler with an empty body. Pressing the button does nothing beyond what the
 * dialog itself does on a click.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.content.DialogInterface;

class CIAMBankLoginCarouselFragment$7 implements DialogInterface.OnClickListener {
    final CIAMBankLoginCarouselFragment this$0;

    CIAMBankLoginCarouselFragment$7(CIAMBankLoginCarouselFragment this$0) {
        this.this$0 = this$0;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
