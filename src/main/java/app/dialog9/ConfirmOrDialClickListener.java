/*
 * On a click in an OfferSource dialog, either opens the phone dialer with the title text as the
 * number or reports a cancel to the dialog's listener.
 */
package app.dialog9;

import app.ui.screens.CardActionBinding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ConfirmOrDialClickListener implements View.OnClickListener {
    public final CardActionBinding binding;
    public final OfferSource dialog;

    public ConfirmOrDialClickListener(OfferSource offerSource, CardActionBinding cardActionBinding) {
        this.dialog = offerSource;
        this.binding = cardActionBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OfferSource offerSource = this.dialog;
        // Dialing happens in two cases: the title equals the first resource string while the close
        // button is hidden, or the title equals the second string, whatever the flag. With the
        // close button shown and the first string, the click falls through to onCancel.
        if ((!offerSource.config.closeButtonShown && this.binding.titleText.getText().equals(offerSource.getString(2132019825))) || this.binding.titleText.getText().equals(offerSource.getString(2132019826))) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            offerSource.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ((Object) this.binding.titleText.getText()))));
            return;
        }
        DialogActionListener dialogActionListener = offerSource.listener;
        if (dialogActionListener != null) {
            dialogActionListener.onCancel();
        }
    }
}
