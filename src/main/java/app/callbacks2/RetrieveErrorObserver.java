/*
 * On a true error flag, records a generic error event through the fragment's view model and then
 * shows a dialog. The dialog uses the same layout, strings, logo and button text that
 * ProgressObserver uses. It differs in wiring the button to an ErrorDialogCallback and in never
 * calling setCancelable on the result.
 */
package app.callbacks2;

import analytics.events.ViewStatementGenericErrorEvent;
import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment;
import dialog.CtcDialogBuilder;

public final class RetrieveErrorObserver implements Observer<Boolean> {
    public final ViewStatementFragment fragment;

    public RetrieveErrorObserver(ViewStatementFragment viewStatementFragment) {
        this.fragment = viewStatementFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        if (bool.booleanValue()) {
            ViewStatementFragment viewStatementFragment = this.fragment;
            // The event is dispatched before the dialog is built, so it is recorded even if
            // showing the dialog throws. The detail argument is passed as an empty string.
            viewStatementFragment.getViewModel().analyticsTracker.dispatch(new ViewStatementGenericErrorEvent("error_retrieveeStatement", ""));
            CtcDialogBuilder ctcDialogBuilder = new CtcDialogBuilder();
            ctcDialogBuilder.layoutId = R.layout.binding_dialog_with_spinner;
            ctcDialogBuilder.dialogHeading = viewStatementFragment.getString(R.string.estatement_progress_message);
            ctcDialogBuilder.dialogClickableId = R.id.dialogContentView;
            ctcDialogBuilder.dialogClickableText = viewStatementFragment.getString(R.string.estatement_external_link);
            ctcDialogBuilder.imageUrl = R.drawable.ctc_icon_logo;
            ctcDialogBuilder.buttonText = viewStatementFragment.getString(R.string.button_ok);
            ctcDialogBuilder.dialogDescription = viewStatementFragment.getString(R.string.estatement_taking_longer_text);
            ctcDialogBuilder.listener = new ErrorDialogCallback(viewStatementFragment);
            viewStatementFragment.tracker = ctcDialogBuilder.show(viewStatementFragment.requireActivity());
        }
    }
}
