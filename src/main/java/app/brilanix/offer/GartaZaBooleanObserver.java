/*
 * Navigates the wrapped fragment to payment on each value the observed stream emits, whether that
 * value is true or false.
 */
package app.brilanix.offer;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.collection_offer.GartaZaFragment;

public final class GartaZaBooleanObserver implements Observer {
    public final GartaZaFragment fragment;

    public GartaZaBooleanObserver(GartaZaFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object it) {
        ((Boolean) it).booleanValue();
        this.fragment.navigateToPayment();
    }
}
