/*
 * Hides the keyboard, then fills the amount with the statement balance due and selects option 1.
 * While fragment.bankPaymentInfo is still null, which it is until PaymentInfoObserver stores it,
 * the click only hides the keyboard.
 */
package selnomex.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import app.util2.KeyboardUtils;

import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;

public final class PayCurrentClickListener implements View.OnClickListener {

    @NonNull
    public final SelnoMexFragment fragment;

    public PayCurrentClickListener(@NonNull SelnoMexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(fragment.getView());
        if (fragment.bankPaymentInfo != null) {
            fragment.setAmount(fragment.bankPaymentInfo.statementBalanceDueAmt);
            fragment.selectOption(1);
        }
    }

}
