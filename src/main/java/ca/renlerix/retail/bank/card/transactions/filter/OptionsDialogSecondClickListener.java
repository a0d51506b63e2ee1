package ca.renlerix.retail.bank.card.transactions.filter;

import android.view.View;

/**
 * Second option: notifies the listener if set, then dismisses; onDismiss nulls the listener.
 */
public final class OptionsDialogSecondClickListener implements View.OnClickListener {
    public final OptionsDialog dialog;

    public OptionsDialogSecondClickListener(OptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        OptionsDialog dialog = this.dialog;
        OptionsDialog.OptionsDialogListener listener = dialog.listener;
        if (listener != null) {
            listener.onSecondOptionClicked();
        }
        dialog.dismiss();
    }

}
