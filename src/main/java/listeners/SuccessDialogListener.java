package listeners;

import biometric.successdialog.ActionCallback;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

/**
 * The button of the credit-limit success sheet closes it (the fragment's successDialog).
 */
public final class SuccessDialogListener implements ActionCallback {
    public final MasterCardFragment fragment;

    public SuccessDialogListener(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void performAction() {
        this.fragment.successDialog.dismiss();
    }
}
