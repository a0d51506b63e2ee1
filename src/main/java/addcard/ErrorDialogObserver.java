/*
 * Shows the sign-in prompt dialog when the view model's network-error flag turns true, and wires
 * the dialog's button to AuthorizationDialogListener. A false value does nothing, so this observer
 * never closes an open dialog.
 */
package addcard;

import androidx.lifecycle.Observer;

import app.dialog9.CtcDialogBuilder;

import ca.renlerix.retail.loyaltycards.addcard.AddCardFragment;

public final class ErrorDialogObserver implements Observer {

    public final AddCardFragment fragment;

    public ErrorDialogObserver(final AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object errorVisible) {
        // Unboxing requires a non-null Boolean. A null value would throw NullPointerException
        // here.
        if ((boolean) errorVisible) {
            CtcDialogBuilder builder = new CtcDialogBuilder();
            builder.layoutId = 2131558654;
            builder.dialogHeading = fragment.getString(2132019586);
            builder.imageUrl = 2131231456;
            builder.buttonText = fragment.getString(2132018860);
            builder.dialogDescription = fragment.getString(2132019589);
            builder.listener = new AuthorizationDialogListener(fragment);
            // Storing the dialog on the fragment is what lets AuthorizationDialogListener dismiss
            // it when the user confirms.
            fragment.dialog = builder.show(fragment.requireActivity());
        }
    }
}
