/*
 * Passes a CardStatus to the fragment's handler only while the fragment's lifecycle is RESUMED.
 * Values that arrive in any other state are ignored by this observer, unlike in
 * CardStatusObserver, which forwards every value.
 */
package addcard;

import app.addcard.CardStatus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.addcard.AddCardFragment;

public final class ResumedStatusObserver implements Observer {

    public final AddCardFragment fragment;

    public ResumedStatusObserver(final AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object status) {
        CardStatus cardStatus = (CardStatus) status;
        if (fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            fragment.handleCardStatus(cardStatus);
        }
    }
}
