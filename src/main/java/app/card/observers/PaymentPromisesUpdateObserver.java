/*
 * Handles a new PaymentPromisesDto by ending the fragment's loading state and handing the promises
 * to the transaction adapter, which then redraws all its rows.
 */
package app.card.observers;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

public final class PaymentPromisesUpdateObserver implements Observer {

    public final MasterCardFragment fragment;

    public PaymentPromisesUpdateObserver(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PaymentPromisesDto paymentPromisesDto = (PaymentPromisesDto) obj;
        this.fragment.setLoading(false);
        CardTransactionsAdapter cardTransactionsAdapter = this.fragment.transactionAdapter;
        // The adapter keeps the emitted object itself, and a null emission is stored as null
        // promises.
        cardTransactionsAdapter.promises = paymentPromisesDto;
        cardTransactionsAdapter.notifyDataSetChanged();
    }
}
