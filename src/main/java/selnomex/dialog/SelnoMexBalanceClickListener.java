/*
 * Hides the keyboard, then fills the amount with the current balance and selects option 2; the
 * minimum and statement buttons use 0 and 1. With no payment info stored on the fragment yet, only
 * the keyboard is hidden.
 */
package selnomex.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import app.util2.KeyboardUtils;

import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;

public final class SelnoMexBalanceClickListener implements View.OnClickListener {

    @NonNull
    public final SelnoMexFragment fragment;

    public SelnoMexBalanceClickListener(@NonNull SelnoMexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(fragment.getView());
        if (fragment.bankPaymentInfo != null) {
            fragment.setAmount(fragment.bankPaymentInfo.currentBalanceAmt);
            fragment.selectOption(2);
        }
    }

}
