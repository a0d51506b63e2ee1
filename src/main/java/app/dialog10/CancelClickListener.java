/*
 * Dismisses the ActionDialog it was given when the clicked view fires, without calling the
 * dialog's listener.
 */
package app.dialog10;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final ActionDialog dialog;

    public CancelClickListener(ActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
