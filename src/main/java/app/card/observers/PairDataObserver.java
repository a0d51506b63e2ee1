/*
 * Observer that passes each observed Pair to the fragment's openTransactionDetails, so opening
 * transaction details follows whatever data source it is registered on.
 */
package app.card.observers;

import android.util.Pair;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

public final class PairDataObserver implements Observer {
    public final MasterCardFragment fragment;

    public PairDataObserver(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Pair pair = (Pair) obj;
        MasterCardFragment masterCardFragment = this.fragment;
        masterCardFragment.openTransactionDetails(pair);
    }
}
