package brilanix.listeners;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ca.renlerix.bank.brilanix.BrilaNixFragment;
import ca.renlerix.bank.brilanix.R;

/**
 * Confirms a promise of a typed amount. Its button closes it and lets the screen move on. The
 * holders carry the screen that opened it.
 */
public class PaymentConfirmDialogFragment extends DialogFragment {
    public ObjectHolder minAmountObserver;
    public ObjectHolder errorObserver;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.ptp_dialog_title)
                .setMessage(R.string.ptp_dialog_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> done(minAmountObserver))
                .create();
    }

    /** The screen's view model learns that the confirmation was read. */
    final void done(ObjectHolder holder) {
        ((BrilaNixFragment) holder.value).getViewModel().confirmData.setValue(Boolean.TRUE);
    }
}
