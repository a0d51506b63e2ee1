/*
 * When a BankTransactionsHistory value is emitted, stores it as a parcelable under the key
 * dorsaToData. It then navigates the fragment's NavController to the dorsaToFormFragment
 * destination with that bundle.
 */
package app.card.observers;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankTransactionsHistory;

public final class HistoryObserver implements Observer {
    public final MasterCardFragment fragment;

    public HistoryObserver(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MasterCardFragment masterCardFragment = this.fragment;
        // A value of another type throws ClassCastException. A null value passes the cast and is
        // put into the bundle as null.
        BankTransactionsHistory bankTransactionsHistory = (BankTransactionsHistory) obj;
        Bundle bundle = new Bundle();
        bundle.putParcelable("dorsaToData", bankTransactionsHistory);
        masterCardFragment.getNavController().navigate(R.id.dorsaToFormFragment, bundle);
    }
}
