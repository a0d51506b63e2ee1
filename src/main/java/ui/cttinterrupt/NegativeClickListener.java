/*
 * Click handler that reports a false result to the dialog's listener and then dismisses the
 * dialog, calling the listener first.
 */
package ui.cttinterrupt;

import android.view.View;

public final class NegativeClickListener implements View.OnClickListener {
    public final CttInterruptDialog dialog;

    public NegativeClickListener(CttInterruptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CttInterruptDialog dialog = this.dialog;
        CttInterruptListener listener = dialog.getListener();
        listener.onResult(false);
        dialog.dismiss();
    }
}
