/*
 * Reacts to a true value by sending SelnoMexSuccessEvent and opening PaymentSuccessDialog with the
 * typed amount; false does nothing. As in the confirmation step, the amount travels as the
 * "amount" string through PaymentSuccessDialogArgs into the dialog's Bundle, and the dialog gets
 * fragmentHolder2 as its listener and the fragment as its target under request code 112.
 */
package selnomex.dialog;

import analytics.events.SelnoMexSuccessEvent;

import android.os.Bundle;
import android.text.Editable;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;
import ca.renlerix.retail.bank.selnomex.PaymentSuccessDialog;

import java.util.HashMap;
import java.util.Objects;

public final class PaymentSuccessObserver implements Observer<Boolean> {

    @NonNull
    public final SelnoMexFragment fragment;

    public PaymentSuccessObserver(@NonNull SelnoMexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean enabled) {
        // Unboxing means a null value throws here.
        if (enabled) {
            fragment.getViewModel().navigator.dispatch(new SelnoMexSuccessEvent());
            HashMap map = new HashMap<>();
            Editable text = fragment.binding.formCard.inputField.getText();
            // Throws if the field has no Editable, before any dialog is built.
            Objects.requireNonNull(text);
            String amount = text.toString();
            if (amount == null) {
                throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
            }
            map.put("amount", amount);
            PaymentSuccessDialogArgs args = new PaymentSuccessDialogArgs(map);
            Bundle bundle = new Bundle();
            if (args.arguments.containsKey("amount")) {
                bundle.putString("amount", (String) args.arguments.get("amount"));
            } else {
                bundle.putString("amount", "true");
            }
            PaymentSuccessDialog dialog = new PaymentSuccessDialog();
            // Set before show so the dialog can reach the fragment through its listener.
            dialog.listener = fragment.fragmentHolder2;
            dialog.setArguments(bundle);
            dialog.setTargetFragment(fragment, 112);
            dialog.show(fragment.requireFragmentManager(), "PaymentSuccessDialog");
        }
    }

}
