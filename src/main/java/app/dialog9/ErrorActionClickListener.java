/*
 * Turns a click on an error dialog's action into a confirm event on the OfferSource's
 * DialogActionListener. The listener is read at click time, and the click does nothing when none
 * is set.
 */
package app.dialog9;

import android.view.View;

public final class ErrorActionClickListener implements View.OnClickListener {
    public final OfferSource dialog;

    public ErrorActionClickListener(OfferSource DeleteFileTask) {
        this.dialog = DeleteFileTask;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogActionListener dialogActionListener = this.dialog.listener;
        if (dialogActionListener != null) {
            dialogActionListener.onConfirm();
        }
    }
}
