/*
 * Opens the phone dialer with a dialog's title text as the number when that title equals one of
 * three resource strings, and otherwise ignores the click. Unlike the OfferSource dial listeners,
 * it has no cancel fallback and no close-button check.
 */
package app.dialog9;

import app.ui.screens.CardActionBinding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

public final class DialPhoneClickListener implements View.OnClickListener {
    public final CardActionBinding binding;
    public final ModifierActionComposable dialog;

    public DialPhoneClickListener(ModifierActionComposable modifierActionComposable, CardActionBinding cardActionBinding) {
        this.dialog = modifierActionComposable;
        this.binding = cardActionBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextView textView = this.binding.titleText;
        // Each comparison needs an exact match with a freshly looked-up string. Any other title
        // leaves the click without effect.
        if (textView.getText().equals(this.dialog.getString(2132019825)) || textView.getText().equals(this.dialog.getString(2132019826)) || textView.getText().equals(this.dialog.getString(2132018882))) {
            this.dialog.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ((Object) textView.getText()))));
        }
    }
}
