/*
 * Hides the keyboard, then fills the amount with the minimum payment due and selects option 0.
 * Until PaymentInfoObserver has stored fragment.bankPaymentInfo, the click only hides the
 * keyboard.
 */
package selnomex.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import app.util2.KeyboardUtils;

import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;

public final class PayMinimumClickListener implements View.OnClickListener {

    @NonNull
    public final SelnoMexFragment fragment;

    public PayMinimumClickListener(@NonNull SelnoMexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(fragment.getView());
        if (fragment.bankPaymentInfo != null) {
            fragment.setAmount(fragment.bankPaymentInfo.minPaymentDueAmt);
            fragment.selectOption(0);
        }
    }

}
