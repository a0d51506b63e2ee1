package brilanix.listeners;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.BrilaNixFragment;
import app.dialog3.ErrorDialogBuilder;

public final class ErrorDialogObserver implements Observer {
    public final BrilaNixFragment fragment;

    public ErrorDialogObserver(BrilaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only true shows the dialog; false is ignored and null throws on unboxing.
        if ((Boolean) obj) {
            BrilaNixFragment fragment = this.fragment;
            // A cancelDialog still added blocks a second dialog. Once it is closed (its button or
            // Back), the next error shows a new one.
            if (fragment.cancelDialog == null || !fragment.cancelDialog.isAdded()) {
                ErrorDialogBuilder builder = new ErrorDialogBuilder();
                builder.dialogHeading = fragment.getString(2132018992);
                builder.buttonText = fragment.getString(2132018860);
                builder.dialogDescription = fragment.getString(2132018839);
                builder.callback = new DismissDialogCallback(fragment);
                fragment.cancelDialog = builder.show(fragment.requireActivity());
            }
        }
    }
}
