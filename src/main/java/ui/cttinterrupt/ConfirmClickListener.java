package ui.cttinterrupt;

import android.view.View;

import kotlin.text.StringsKt;

public final class ConfirmClickListener implements View.OnClickListener {
    public final CttInterruptDialog dialog;

    public ConfirmClickListener(CttInterruptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CttInterruptDialog dialog = this.dialog;
        CttInterruptListener listener = dialog.getListener();
        CttInterruptData data = dialog.getData();
        // When either click field is blank, the listener gets a negative result;
        // otherwise only onDismiss is called. The dialog closes in both cases.
        if (StringsKt.isBlank(data.getClickType()) || StringsKt.isBlank(data.getClickDestination())) {
            listener.onResult(false);
        }
        else {
            listener.onDismiss();
        }
        dialog.dismiss();
    }
}
