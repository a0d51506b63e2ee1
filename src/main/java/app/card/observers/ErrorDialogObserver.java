/*
 * Shows a network-error dialog on the fragment when an error flag is emitted. Its button and
 * dismissal events go to MasterCardRetryCallback, which dismisses the dialog stored in
 * errorDialog.
 */
package app.card.observers;

import androidx.lifecycle.Observer;

import app.dialog3.ErrorDialogBuilder;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

public final class ErrorDialogObserver implements Observer {

    public final MasterCardFragment fragment;

    public ErrorDialogObserver(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only an emission of true, meaning an error occurred, can show the dialog.
        Boolean bool = (Boolean) obj;
        // Boolean.TRUE.equals tolerates null. A dialog opens only while errorDialog is null, and
        // the field is set right after show, so repeated true emissions open nothing while it
        // stays set.
        if (Boolean.TRUE.equals(bool) && this.fragment.errorDialog == null) {
            ErrorDialogBuilder errorDialogBuilder = new ErrorDialogBuilder();
            errorDialogBuilder.dialogHeading = this.fragment.getString(R.string.network_error);
            errorDialogBuilder.buttonText = this.fragment.getString(R.string.button_ok);
            errorDialogBuilder.dialogDescription = this.fragment.getString(R.string.cant_find_cards);
            errorDialogBuilder.callback = new MasterCardRetryCallback(this.fragment);
            this.fragment.errorDialog = errorDialogBuilder.show(this.fragment.requireActivity());
        }
    }
}
