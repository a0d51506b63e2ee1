/*
 * Reacts to a progress flag by showing a dialog on the fragment's activity with a spinner layout,
 * a heading, a link text, a logo, a description and an OK button. A false value does nothing. The
 * button is wired to a DismissDialogCallback for the same fragment, and the dialog shown is stored
 * in the fragment's tracker field.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment;
import dialog.CtcDialogBuilder;

public final class ProgressObserver implements Observer<Boolean> {
    public final ViewStatementFragment fragment;

    public ProgressObserver(ViewStatementFragment viewStatementFragment) {
        this.fragment = viewStatementFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        if (bool.booleanValue()) {
            CtcDialogBuilder ctcDialogBuilder = new CtcDialogBuilder();
            ctcDialogBuilder.layoutId = R.layout.binding_dialog_with_spinner;
            ViewStatementFragment viewStatementFragment = this.fragment;
            ctcDialogBuilder.dialogHeading = viewStatementFragment.getString(R.string.estatement_progress_message);
            ctcDialogBuilder.dialogClickableId = R.id.dialogContentView;
            ctcDialogBuilder.dialogClickableText = viewStatementFragment.getString(R.string.estatement_external_link);
            ctcDialogBuilder.imageUrl = R.drawable.ctc_icon_logo;
            ctcDialogBuilder.buttonText = viewStatementFragment.getString(R.string.button_ok);
            ctcDialogBuilder.dialogDescription = viewStatementFragment.getString(R.string.estatement_taking_longer_text);
            ctcDialogBuilder.listener = new DismissDialogCallback(viewStatementFragment);
            (viewStatementFragment.tracker = ctcDialogBuilder.show(viewStatementFragment.requireActivity())).setCancelable(false);
        }
    }
}
