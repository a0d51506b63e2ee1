/*
 * Routes a click to the second action of the held dialog: onSecondActionClicked is called on the
 * dialog's listener with the dialog, and the view argument goes unused.
 */
package app.dialog4;

import android.view.View;

public final class ShortcutSecondActionClickListener implements View.OnClickListener {
    public final RequestSupplementaryDialog dialog;

    public ShortcutSecondActionClickListener(RequestSupplementaryDialog requestSupplementaryDialog) {
        this.dialog = requestSupplementaryDialog;
    }

    @Override
    public final void onClick(View view) {
        RequestSupplementaryDialog dialog = this.dialog;
        dialog.getListener().onSecondActionClicked(dialog);
    }
}
