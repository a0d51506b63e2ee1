/*
 * Watches offer-status strings and opens the fragment's confirmation dialog only when a value
 * equals the ACCEPTED status text.
 */
package app.brilanix.offer;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.collection_offer.GartaZaFragment;

/** Asks the customer to confirm once the offer is accepted. */
public final class OfferStatusObserver implements Observer<String> {
    public final GartaZaFragment fragment;

    public OfferStatusObserver(GartaZaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String it) {
        // The comparison starts from the constant, so a null status is simply no match.
        if (OfferStatus.ACCEPTED.getStatus().equals(it)) fragment.showConfirmDialog();
    }
}
