/*
 * Click handler that closes a SpotlightOverlayDialog: it dismisses the dialog, then reads the
 * dialog's dismissCallback and invokes it with Unit, skipping the call when that callback is null.
 */
package ca.renlerix.retail.loyalty.card_transactions.widgets;

import android.view.View;

import ca.renlerix.retail.loyalty.card_transactions.DismissOverlayCallback;

import kotlin.Unit;

// Dismisses the dialog and notifies its dismiss callback, if any
public final class DialogDismissClickListener implements View.OnClickListener {
    public final SpotlightOverlayDialog dialog;

    public DialogDismissClickListener(SpotlightOverlayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SpotlightOverlayDialog dialog = this.dialog;
        dialog.dismiss();
        DismissOverlayCallback callback = dialog.dismissCallback;
        if (callback != null) {
            callback.invoke(Unit.INSTANCE);
        }
    }
}
