/*
 * On a click, notifies the dialog's listener through onConfirm and then dismisses the dialog.
 */
package app.dialog10;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    public final ActionDialog dialog;

    public ConfirmClickListener(ActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final ActionDialog dialog = this.dialog;
        // If onConfirm throws, the dismiss below is never reached.
        dialog.getListener().onConfirm();
        dialog.dismiss();
    }
}
