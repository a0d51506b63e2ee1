/*
 * On a click in an OfferSource error dialog, opens the phone dialer with the title text as the
 * number when that title equals one of two resource strings. Otherwise it reports a cancel to the
 * dialog's listener.
 */
package app.dialog9;

import app.ui.screens.CardActionBinding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

public final class ErrorDialPhoneClickListener implements View.OnClickListener {
    public final CardActionBinding binding;
    public final OfferSource dialog;

    public ErrorDialPhoneClickListener(OfferSource DeleteFileTask, CardActionBinding cardActionBinding) {
        this.dialog = DeleteFileTask;
        this.binding = cardActionBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OfferSource DeleteFileTask = this.dialog;
        // Forces a NullPointerException early if the dialog reference is null.
        DeleteFileTask.getClass();
        TextView textView = this.binding.titleText;
        // Unlike ConfirmOrDialClickListener, no close-button flag is checked, so a match on either
        // string always leads to dialing.
        if (textView.getText().equals(DeleteFileTask.getString(2132019825)) || textView.getText().equals(DeleteFileTask.getString(2132019826))) {
            DeleteFileTask.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ((Object) textView.getText()))));
            return;
        }
        DialogActionListener dialogActionListener = DeleteFileTask.listener;
        if (dialogActionListener != null) {
            dialogActionListener.onCancel();
        }
    }
}
