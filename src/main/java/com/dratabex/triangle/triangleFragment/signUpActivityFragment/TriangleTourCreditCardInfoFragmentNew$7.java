/*
 * Dialog button listener for the credit card info fragment. A click closes mAdvanceAlertDialog,
 * which is read from the fragment only at click time, so it closes whichever alert the fragment
 * holds then.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import android.content.DialogInterface;

class TriangleTourCreditCardInfoFragmentNew$7 implements DialogInterface.OnClickListener {
    final TriangleTourCreditCardInfoFragmentNew outer;

    TriangleTourCreditCardInfoFragmentNew$7(TriangleTourCreditCardInfoFragmentNew triangleTourCreditCardInfoFragmentNew) {
        this.outer = triangleTourCreditCardInfoFragmentNew;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.outer.mAdvanceAlertDialog.dismiss();
    }
}
