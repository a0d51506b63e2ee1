/*
 * Applies a new amount-validity value to the form: the action button, the input background and the
 * footer message under the field. It also clears the preset option selection unless
 * fragment.amountCleared was set, then resets that flag so it covers just one change.
 */
package selnomex.dialog;

import android.view.View;
import android.widget.TextView;

import ca.renlerix.app.R;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;

public final class PaymentButtonStateObserver implements Observer<Boolean> {

    @NonNull
    public final SelnoMexFragment fragment;

    public PaymentButtonStateObserver(@NonNull SelnoMexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean valid) {
        double amount = fragment.getViewModel().parseAmount(fragment.binding.formCard.inputField.getText().toString());
        // The button needs both a true flag and a parsed amount above zero; text that parseAmount
        // cannot read counts as 0 and keeps it disabled.
        fragment.binding.actionButton.setEnabledStyle(valid && amount > 0);
        fragment.binding.formCard.inputField.setBackgroundResource(valid ? 2131231550 : 2131231549);
        fragment.binding.getRoot().findViewById(R.id.footer_info_text).setVisibility(valid ? View.GONE : View.VISIBLE);
        if (fragment.minimumPaymentFlag) {
            ((TextView) fragment.binding.getRoot().findViewById(R.id.footer_info_text)).setText(fragment.getString(2132018130));
        }
        else {
            ((TextView) fragment.binding.getRoot().findViewById(R.id.footer_info_text)).setText(fragment.getString(2132018129, fragment.currencyFormat.format(25000)));
        }
        if (!fragment.amountCleared) {
            fragment.selectOption(-1);
        }
        fragment.amountCleared = false;
    }

}
