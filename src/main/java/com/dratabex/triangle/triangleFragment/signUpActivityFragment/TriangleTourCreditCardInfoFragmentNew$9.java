/*
 * Dialog button listener whose onClick body is empty, so a click runs no fragment code, and the
 * fragment reference it holds is not read here.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import android.content.DialogInterface;

class TriangleTourCreditCardInfoFragmentNew$9 implements DialogInterface.OnClickListener {
    final TriangleTourCreditCardInfoFragmentNew outer;

    TriangleTourCreditCardInfoFragmentNew$9(TriangleTourCreditCardInfoFragmentNew triangleTourCreditCardInfoFragmentNew) {
        this.outer = triangleTourCreditCardInfoFragmentNew;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
