/*
 * Reacts to a refusal flag by building an error dialog from three string resources. Its button is
 * handled by a NavigationDialogCallback for the fragment, and the value that show returns is
 * stored in the fragment.
 */
package brilanix;

import androidx.lifecycle.Observer;

import app.dialog3.ErrorDialogBuilder;
import brilanix.listeners.NavigationDialogCallback;
import ca.renlerix.bank.brilanix.BrilaNixFragment;

/** The gateway refused the promise: a dialog says so, and its button moves on to the next payment. */
public final class DialogObserver implements Observer<Boolean> {
    public final BrilaNixFragment fragment;

    public DialogObserver(BrilaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean refused) {
        // Null and false do nothing. While fetchTrigger is non-null, as it is after an earlier
        // show, a repeated true shows no second dialog.
        if (!Boolean.TRUE.equals(refused) || fragment.fetchTrigger != null) return;
        ErrorDialogBuilder builder = new ErrorDialogBuilder();
        builder.dialogHeading = fragment.getString(2132018992);
        builder.dialogDescription = fragment.getString(2132018839);
        builder.buttonText = fragment.getString(2132018860);
        builder.callback = new NavigationDialogCallback(fragment);
        fragment.fetchTrigger = builder.show(fragment.requireActivity());
    }
}
