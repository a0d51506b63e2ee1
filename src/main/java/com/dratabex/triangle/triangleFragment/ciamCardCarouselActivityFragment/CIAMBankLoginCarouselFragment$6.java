/*
 * Dialog button handler that calls the fragment's internetConnectivityCheck again, so pressing the
 * button repeats the check.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.content.DialogInterface;

class CIAMBankLoginCarouselFragment$6 implements DialogInterface.OnClickListener {
    final CIAMBankLoginCarouselFragment this$0;

    CIAMBankLoginCarouselFragment$6(CIAMBankLoginCarouselFragment this$0) {
        this.this$0 = this$0;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.this$0.internetConnectivityCheck();
    }
}
