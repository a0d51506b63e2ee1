/*
 * Observer that, on a true value, builds and shows the authorization prompt with fixed layout,
 * text and image resources; a false value leaves the screen unchanged.
 */
package pendingcard;

import androidx.lifecycle.Observer;

import app.dialog9.CtcDialogBuilder;

import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment;

public final class PendingCardDialogObserver implements Observer {
    public final PendingCardFragment fragment;

    public PendingCardDialogObserver(PendingCardFragment pendingCardFragment) {
        this.fragment = pendingCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        if ((Boolean) obj) {
            CtcDialogBuilder dialogBuilder = new CtcDialogBuilder();
            dialogBuilder.layoutId = 2131558654;
            PendingCardFragment pendingCardFragment = this.fragment;
            dialogBuilder.dialogHeading = pendingCardFragment.getString(2132019586);
            dialogBuilder.imageUrl = 2131231456;
            dialogBuilder.buttonText = pendingCardFragment.getString(2132018860);
            dialogBuilder.dialogDescription = pendingCardFragment.getString(2132019589);
            // Confirming goes to PendingCardAuthCallback, which dismisses this dialog and starts
            // the authorization screen.
            dialogBuilder.listener = new PendingCardAuthCallback(pendingCardFragment);
            // Stored on the fragment because PendingCardAuthCallback dismisses the prompt through
            // this field.
            pendingCardFragment.dialog = dialogBuilder.show(pendingCardFragment.requireActivity());
        }
    }
}
