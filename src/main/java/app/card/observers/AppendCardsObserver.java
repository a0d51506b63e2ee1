/*
 * Adds a newly observed batch of transactions to the fragment's posted and pending lists, sorts
 * the posted list newest first, and rebinds the posted list to the transaction adapter. On the
 * first batch, the posted list is first filled from the fragment's full transaction list. All of
 * these lists belong to the fragment, so this observer and the others that fill them share that
 * state.
 */
package app.card.observers;

import androidx.lifecycle.Observer;

import app.card.toggle.BankCardViewModel;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppendCardsObserver implements Observer {
    public final MasterCardFragment fragment;

    public AppendCardsObserver(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        ArrayList arrayList = new ArrayList();
        // An empty batch leaves every list and the adapter untouched.
        if (list.size() > 0) {
            arrayList.addAll(list);
            // An empty posted list marks the first appended batch, so it is first filled with
            // everything in allTransactions. Later batches skip this step, which keeps those
            // entries from being added twice.
            if (this.fragment.postedTransactions.size() == 0) {
                this.fragment.postedTransactions.addAll(this.fragment.allTransactions);
            }
            this.fragment.postedTransactions.addAll(arrayList);
            this.fragment.pendingTransactions.addAll(arrayList);
            // Only the posted list is sorted after the merge; the pending list keeps the order in
            // which batches arrived.
            Collections.sort(this.fragment.postedTransactions, new TransactionDateComparator());
            CardTransactionsAdapter cardTransactionsAdapter = this.fragment.transactionAdapter;
            BankCardViewModel viewModel = this.fragment.getViewModel();
            ArrayList transactions = this.fragment.postedTransactions;
            cardTransactionsAdapter.clickListener = viewModel;
            // The adapter gets the fragment's own list instance, so later changes to
            // postedTransactions reach the adapter after the next notify.
            cardTransactionsAdapter.transactions = transactions;
            this.fragment.transactionAdapter.notifyDataSetChanged();
        }
    }
}
