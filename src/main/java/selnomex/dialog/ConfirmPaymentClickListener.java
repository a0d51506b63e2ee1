/*
 * Opens PaymentConfirmationDialog with the amount currently typed in the input field. The text
 * goes through PaymentConfirmationDialogArgs into a Bundle under "amount", and the dialog gets the
 * fragment's fragmentHolder as its listener, which PaymentConfirmationClickListener later reads to
 * submit the payment.
 */
package selnomex.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;

import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;
import ca.renlerix.retail.bank.selnomex.PaymentConfirmationDialog;

import java.util.HashMap;
import java.util.Objects;

public final class ConfirmPaymentClickListener implements View.OnClickListener {

    @NonNull
    public final SelnoMexFragment fragment;

    public ConfirmPaymentClickListener(@NonNull SelnoMexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HashMap map = new HashMap<>();
        Editable text = fragment.binding.formCard.inputField.getText();
        // requireNonNull throws NullPointerException if the field has no Editable, before any
        // dialog is built.
        Objects.requireNonNull(text);
        String amount = text.toString();
        if (amount == null) {
            throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
        }
        map.put("amount", amount);
        PaymentConfirmationDialogArgs args = new PaymentConfirmationDialogArgs(map);

        // Pass the entered amount to the dialog, falling back to the default value
        Bundle bundle = new Bundle();
        if (args.amountArgs.containsKey("amount")) {
            bundle.putString("amount", (String) args.amountArgs.get("amount"));
        } else {
            bundle.putString("amount", "true");
        }

        PaymentConfirmationDialog dialog = new PaymentConfirmationDialog();
        // Set before show so the confirm button can reach the fragment through
        // dialog.listener.fragment.
        dialog.listener = fragment.fragmentHolder;
        dialog.setArguments(bundle);
        dialog.setTargetFragment(fragment, 111);
        dialog.show(fragment.requireFragmentManager(), "PaymentConfirmationDialog");
    }

}
