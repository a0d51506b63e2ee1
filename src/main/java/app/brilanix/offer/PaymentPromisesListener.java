/*
 * Observer that passes each payment-promises value it sees on to the collection-offer fragment
 * through setPaymentPromises, a null value included.
 */
package app.brilanix.offer;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.collection_offer.GartaZaFragment;
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto;

/** Keeps the offer account's payment promises. */
public final class PaymentPromisesListener implements Observer<PaymentPromisesDto> {
    public final GartaZaFragment fragment;

    public PaymentPromisesListener(GartaZaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(PaymentPromisesDto it) {
        fragment.setPaymentPromises(it);
    }
}
