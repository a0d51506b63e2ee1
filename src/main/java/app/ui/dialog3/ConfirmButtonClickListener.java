/*
 * On a button click, runs the dialog's onConfirm callback and then dismisses the dialog.
 */
package app.ui.dialog3;

import android.view.View;

public final class ConfirmButtonClickListener implements View.OnClickListener {
    public final ConfirmationDialog dialog;

    public ConfirmButtonClickListener(ConfirmationDialog confirmationDialog) {
        this.dialog = confirmationDialog;
    }

    @Override
    public final void onClick(View view) {
        // The callback runs before dismiss, so it fires while the dialog is still showing.
        this.dialog.onConfirm.invoke();
        this.dialog.dismiss();
    }
}
