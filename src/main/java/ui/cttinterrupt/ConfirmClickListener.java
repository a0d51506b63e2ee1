package ui.cttinterrupt;

import android.view.View;

import kotlin.text.z_2;

public final class ConfirmClickListener implements View.OnClickListener {
    public final CttInterruptDialog dialog;

    public ConfirmClickListener(CttInterruptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CttInterruptDialog dialog = this.dialog;
        CttInterruptListener listener = dialog.listener;
        CttInterruptData data = dialog.data;
        // When either click field fails the z_2.F check, the listener gets a negative result;
        // otherwise only onDismiss is called. The dialog closes in both cases.
        if (z_2.F(data.clickType) || z_2.F(data.clickDestination)) {
            listener.onResult(false);
        }
        else {
            listener.onDismiss();
        }
        dialog.dismiss();
    }
}
