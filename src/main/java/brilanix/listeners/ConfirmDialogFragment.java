/*
 * Shows the same confirm dialog as its parent but with its own message text. Its button reports
 * through balanceObserver instead of minAmountObserver.
 */
package brilanix.listeners;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import ca.renlerix.bank.brilanix.R;

/** Confirms a promise of the past-due amount (the box was checked). */
public final class ConfirmDialogFragment extends PaymentConfirmDialogFragment {
    /**
     * Must be set, with a BrilaNixFragment as its value, before the button is pressed, because
     * done reads holder.value and casts it.
     */
    public ObjectHolder balanceObserver;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.ptp_dialog_title)
                .setMessage(R.string.promise_to_pay_description)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> done(balanceObserver))
                .create();
    }
}
