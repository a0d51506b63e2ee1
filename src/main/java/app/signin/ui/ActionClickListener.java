/*
 * Handles a click in one of two ways chosen by type: 0 makes the sign-in fragment show its error
 * dialog, and any other value cancels and closes an action dialog.
 */
package app.signin.ui;

import android.view.View;

import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment;
import app.dialog10.ActionDialog;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;

    public final View.OnCreateContextMenuListener target;

    public ActionClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int type) {
        this.type = type;
        this.target = onCreateContextMenuListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((SignInFragment) this.target).showErrorDialog();
                break;
            default: {
                // The target is cast to match the type, so a mismatched pair throws
                // ClassCastException on click. The dialog's listener gets onCancel before dismiss
                // runs.
                ActionDialog actionDialog = (ActionDialog) this.target;
                actionDialog.getListener().onCancel();
                actionDialog.dismiss();
                break;
            }
        }
    }
}
