package selnomex.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;

/**
 * Recomputes the button state, field styling and helper text on every validity update.
 */
public final class PaymentButtonStateObserver implements Observer<Boolean> {

    @NonNull
    public final SelnoMexFragment fragment;

    public PaymentButtonStateObserver(@NonNull SelnoMexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean valid) {
        double amount = fragment.getViewModel().parseAmount(fragment.binding.content.amountField.getText().toString());
        // Valid alone is not enough: "$0.00" parses to 0 and keeps the button disabled.
        fragment.binding.paymentButton.setButtonEnabled(valid && amount > 0);
        fragment.binding.content.amountField.setBackgroundResource(valid ? 2131231550 : 2131231549);
        fragment.binding.content.minimumPaymentBlock.minimumWarning.setVisibility(valid ? View.GONE : View.VISIBLE);
        // The flag is cached by MinimumPaymentFlagObserver. When it is false, the helper text
        // cites the 25000 maximum that CurrencyTextWatcher enforces.
        if (fragment.minimumPaymentFlag) {
            fragment.binding.content.minimumPaymentBlock.minimumHelperText.setText(fragment.getString(2132018130));
        }
        else {
            fragment.binding.content.minimumPaymentBlock.minimumHelperText.setText(fragment.getString(2132018129, fragment.currencyFormat.format(25000)));
        }
        // amountCleared skips the deselect for exactly one update and is reset afterwards.
        if (!fragment.amountCleared) {
            fragment.selectOption(-1);
        }
        fragment.amountCleared = false;
    }

}
