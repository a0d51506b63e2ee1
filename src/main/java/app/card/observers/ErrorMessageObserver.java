/*
 * On a true Boolean, switches the fragment to its content view and shows a network-error dialog
 * built with CtcDialogBuilder on the ctc_dialog layout. The dialog is stored as the fragment's
 * alertDialog, and AmountValueProvider receives its events. False or any other outcome leaves the
 * screen unchanged.
 */
package app.card.observers;

import androidx.lifecycle.Observer;

import app.dialog9.CtcDialogBuilder;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

public final class ErrorMessageObserver implements Observer {

    public final MasterCardFragment fragment;

    public ErrorMessageObserver(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value throws on unboxing before anything is shown.
        if (((Boolean) obj).booleanValue()) {
            this.fragment.showContent();
            String string = this.fragment.getString(R.string.align_bottom_hyphen);
            CtcDialogBuilder ctcDialogBuilder = new CtcDialogBuilder();
            ctcDialogBuilder.layoutId = R.layout.ctc_dialog;
            ctcDialogBuilder.dialogHeading = this.fragment.getString(R.string.network_error);
            ctcDialogBuilder.dialogSubHeading = this.fragment.getString(R.string.try_again);
            ctcDialogBuilder.dialogClickableId = R.id.textView_clickable;
            // The clickable text is empty, so the view with id textView_clickable gets no text
            // from this builder.
            ctcDialogBuilder.dialogClickableText = "";
            ctcDialogBuilder.imageUrl = R.drawable.ic_unable_to_retrieve_account;
            ctcDialogBuilder.buttonText = this.fragment.getString(R.string.button_ok);
            // The description is the align_bottom_hyphen string fetched at the start of the
            // method.
            ctcDialogBuilder.dialogDescription = string;
            ctcDialogBuilder.listener = new AmountValueProvider(this.fragment);
            this.fragment.alertDialog = ctcDialogBuilder.show(this.fragment.requireActivity());
        }
    }
}
