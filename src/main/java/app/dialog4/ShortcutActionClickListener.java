/*
 * Forwards a click on any view to the held dialog's listener through onActionClicked, passing that
 * same dialog; the clicked view itself is ignored.
 */
package app.dialog4;

import android.view.View;

public final class ShortcutActionClickListener implements View.OnClickListener {
    public final RequestSupplementaryDialog dialog;

    public ShortcutActionClickListener(RequestSupplementaryDialog requestSupplementaryDialog) {
        this.dialog = requestSupplementaryDialog;
    }

    @Override
    public final void onClick(View view) {
        RequestSupplementaryDialog dialog = this.dialog;
        dialog.getListener().onActionClicked(dialog);
    }
}
