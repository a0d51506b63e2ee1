/*
 * Observer for error messages: it re-enables the action button that PendingCardSubmitListener
 * disabled, then shows a dialog with a fixed string resource.
 */
package pendingcard;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment;

public final class PendingCardErrorObserver implements Observer {
    public final PendingCardFragment fragment;

    public PendingCardErrorObserver(PendingCardFragment pendingCardFragment) {
        this.fragment = pendingCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The received text, even an empty string, is not shown; every error gets the same dialog.
        String str = (String) obj;
        PendingCardFragment pendingCardFragment = this.fragment;
        pendingCardFragment.binding.actionButton.setEnabled(true);
        pendingCardFragment.showDialog(pendingCardFragment.getString(2132020335));
    }
}
