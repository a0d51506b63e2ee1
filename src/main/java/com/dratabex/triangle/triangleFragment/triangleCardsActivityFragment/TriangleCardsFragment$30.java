/*
 * Click listener that closes the Dialog captured at construction. Because the dialog is bound when
 * the listener is built, the listener and the dialog it closes always belong together.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.app.Dialog;
import android.view.View;

    class TriangleCardsFragment$30 implements View.OnClickListener
{
    final TriangleCardsFragment fragment;
    final Dialog openBalanceDueDialog;

    TriangleCardsFragment$30(final TriangleCardsFragment fragment, final Dialog openBalanceDueDialog) {
        this.fragment = fragment;
        this.openBalanceDueDialog = openBalanceDueDialog;
    }
    
    public void onClick(final View view) {
        openBalanceDueDialog.dismiss();
    }
}
