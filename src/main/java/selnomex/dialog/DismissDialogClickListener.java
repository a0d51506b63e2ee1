/*
 * Click handler that only closes the PaymentConfirmationDialog it was built with; nothing is sent
 * and no state in the fragment or view model changes.
 */
package selnomex.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import ca.renlerix.retail.bank.selnomex.PaymentConfirmationDialog;

public final class DismissDialogClickListener implements View.OnClickListener {

    @NonNull
    public final PaymentConfirmationDialog dialog;

    public DismissDialogClickListener(@NonNull PaymentConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
