/*
 * Dismisses the AlertDialogHost given at construction each time the view this listener is attached
 * to is clicked.
 */
package app.dialog2;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final AlertDialogHost dialog;

    public DismissClickListener(AlertDialogHost alertDialogHost) {
        this.dialog = alertDialogHost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
