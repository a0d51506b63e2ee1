package ca.renlerix.retail.bank.card.transactions.filter;

import android.view.View;

/**
 * First option: notifies the listener if set, then dismisses, which clears the listener.
 */
public final class OptionsDialogFirstClickListener implements View.OnClickListener {
    public final OptionsDialog dialog;

    public OptionsDialogFirstClickListener(OptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        OptionsDialog dialog = this.dialog;
        OptionsDialog.OptionsDialogListener listener = dialog.listener;
        if (listener != null) {
            listener.onFirstOptionClicked();
        }
        dialog.dismiss();
    }

}
