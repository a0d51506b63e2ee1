/*
 * Lifecycle observer that ignores the emitted value. On each change it shows a dialog on the
 * MasterCardFragment's activity, built from fixed resources. A SecondaryDialogListener bound to
 * the same fragment handles the dialog's clicks.
 */
package app.card.observers;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import dialog.CtcDialogBuilder;

public final class DialogObserver implements Observer {
    public final MasterCardFragment fragment;

    public DialogObserver(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Builds the dialog from layout, view, drawable and string resource ids
        CtcDialogBuilder builder = new CtcDialogBuilder();
        builder.layoutId = 2131558654;
        MasterCardFragment masterCardFragment = this.fragment;
        builder.dialogHeading = masterCardFragment.getString(2132018992);
        builder.dialogClickableId = 2131363070;
        builder.dialogSubHeading = masterCardFragment.getString(2132018837);
        builder.dialogDescription = masterCardFragment.getString(2132019826);
        builder.imageUrl = 2131231456;
        builder.buttonText = masterCardFragment.getString(2132018860);
        builder.dialogClickableText = masterCardFragment.getString(2132018836);
        // The listener gets the fragment, so dialog actions can act on it.
        builder.listener = new SecondaryDialogListener(masterCardFragment);
        // The shown dialog is stored in the fragment's activeDialog, replacing any earlier
        // reference. requireActivity throws IllegalStateException if the fragment is not attached.
        masterCardFragment.activeDialog = builder.show(masterCardFragment.requireActivity());
    }
}
