/*
 * Stores each emitted list as the fragment's paymentInfos, which PaymentListObserver later puts
 * into a navigation bundle.
 */
package app.card.observers;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import java.util.List;

public final class CardListUpdateObserver implements Observer {

    public final MasterCardFragment fragment;

    public CardListUpdateObserver(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The unchecked cast accepts null, and the field takes the emitted reference itself.
        this.fragment.paymentInfos = (List) obj;
    }
}
