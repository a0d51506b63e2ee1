/*
 * Passes every CardStatus the view model emits straight to the fragment's handler, with no
 * lifecycle check of its own, unlike ResumedStatusObserver.
 */
package addcard;

import app.addcard.CardStatus;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.addcard.AddCardFragment;

public final class CardStatusObserver implements Observer {

    public final AddCardFragment fragment;

    public CardStatusObserver(final AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object status) {
        fragment.handleCardStatus((CardStatus) status);
    }
}
