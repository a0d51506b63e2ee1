/*
 * Turns a click in an OfferSource dialog into a confirm event on that dialog's
 * DialogActionListener.
 */
package app.dialog9;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final OfferSource dialog;

    public ConfirmClickListener(OfferSource offerSource) {
        this.dialog = offerSource;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogActionListener dialogActionListener = this.dialog.listener;
        // When no listener is set the click is ignored, and the dialog is not dismissed here
        // either.
        if (dialogActionListener != null) {
            dialogActionListener.onConfirm();
        }
    }
}
