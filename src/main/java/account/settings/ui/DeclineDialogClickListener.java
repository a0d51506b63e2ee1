/*
 * Click handler for a confirmation dialog's other button: it calls the fragment listener's
 * onDataChanged rather than onConfirm, then dismisses the dialog.
 */
package account.settings.ui;

import android.view.View;

import ca.renlerix.retail.account.settings.ConfirmationDialogFragment;

public final class DeclineDialogClickListener implements View.OnClickListener {
    public final ConfirmationDialogFragment dialog;

    public DeclineDialogClickListener(ConfirmationDialogFragment fragment) {
        this.dialog = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfirmationDialogFragment confirmationDialogFragment = this.dialog;
        // The listener runs before dismiss(), so if it throws, the dialog stays shown.
        confirmationDialogFragment.listener.onDataChanged();
        confirmationDialogFragment.dismiss();
    }
}
