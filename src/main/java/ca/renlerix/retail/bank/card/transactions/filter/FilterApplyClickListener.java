/*
 * Click handler for the filter dialog's label view: it tells the dialog's listener that Apply was
 * pressed and then dismisses the dialog.
 */
package ca.renlerix.retail.bank.card.transactions.filter;

import android.view.View;

public final class FilterApplyClickListener implements View.OnClickListener {
    public final TransactionFilterDialog dialog;

    public FilterApplyClickListener(TransactionFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TransactionFilterDialog dialog = this.dialog;
        TransactionFilterDialog.FilterDialogListener listener = dialog.listener;
        // The listener is optional, and the dialog is dismissed either way.
        if (listener != null) {
            listener.onApplyClicked();
        }
        dialog.dismiss();
    }

}
