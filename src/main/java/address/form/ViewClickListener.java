/*
 * Forwards a view click to the held ConfirmDialog by passing that same dialog to onAlertShown on
 * the dialog's own callbacks object.
 */
package address.form;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ViewClickListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog dialog = this.dialog;
        dialog.getCallbacks().onAlertShown(dialog);
    }
}
