/*
 * Observes payment-promise values for the fragment. onChanged casts each value to
 * PaymentPromisesDto, so a value of another type throws ClassCastException, and it leaves the
 * fragment untouched.
 */
package app.card.observers;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

public final class PaymentPromisesObserver implements Observer {

    public final MasterCardFragment fragment;

    public PaymentPromisesObserver(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PaymentPromisesDto paymentPromisesDto = (PaymentPromisesDto) obj;
    }
}
