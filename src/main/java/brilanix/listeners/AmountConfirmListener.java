/*
 * On click, hides the keyboard, fills the amount field with the minimum payment due formatted as
 * currency, hides its cursor, sets drawable state 0 and sets isLoading so AmountValidationObserver
 * skips its next drawable reset.
 */
package brilanix.listeners;

import android.view.View;

import ca.renlerix.bank.brilanix.BrilaNixFragment;
import app.util2.KeyboardUtils;

public final class AmountConfirmListener implements View.OnClickListener {
    public final BrilaNixFragment fragment;

    public AmountConfirmListener(BrilaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        BrilaNixFragment fragment = this.fragment;

        KeyboardUtils.hideKeyboard(fragment.getView());

        // parseDouble throws if minPaymentDueAmt is null or not numeric.
        String amount = fragment.currencyFormat.format(Double.parseDouble(fragment.paymentInfo.minPaymentDueAmt));
        fragment.binding.durationRadioButton.inputEditText.setText(amount);

        fragment.binding.durationRadioButton.inputEditText.setCursorVisible(false);

        fragment.isLoading = true;
        fragment.setDrawableForState(0);
    }
}
