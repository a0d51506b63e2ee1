/*
 * Handles taps on the dialog's clickable text. When phone redirect is enabled and the text equals
 * either call string, it calls onPhoneDialed and then opens the dialer with "tel:" plus that text.
 * In every other case it calls onOtherAction. A missing listener only skips the callback.
 */
package dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.screens.CardActionBinding;

public final class DialogPhoneClickListener implements View.OnClickListener {

    public final CtcDialogFragment fragment;
    public final CardActionBinding contentView;

    public DialogPhoneClickListener(final CtcDialogFragment fragment, final CardActionBinding contentView) {
        this.fragment = fragment;
        this.contentView = contentView;
    }

    @Override
    public final void onClick(View v) {
        CharSequence value = contentView.titleText.getText();

        // The view's CharSequence is compared with equals, so the text must match the resource
        // string exactly for the dial branch to run.
        if ((!fragment.dialogModel.phoneRedirectDisabled) && (value.equals(fragment.getString(R.string.overdraft_protection_call_text)) || (value.equals(fragment.getString(R.string.overdraft_protection_phone_text))))) {

            DialogListener listener = fragment.listener;
            if (listener != null) {
                listener.onPhoneDialed();
            }

            // The shown text itself becomes the number. ACTION_DIAL only opens the dialer with it
            // filled in and places no call.
            Uri number = Uri.parse("tel:" + contentView.titleText.getText().toString());
            Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
            fragment.startActivity(callIntent);
        } else {
            DialogListener listener = fragment.listener;
            if (listener != null) {
                listener.onOtherAction();
            }
        }
    }
}
