/*
 * Adds each observed batch of transactions to the fragment's full transaction list, keeps that
 * list sorted newest first, and shows it in the transaction adapter.
 */
package app.card.observers;

import androidx.lifecycle.Observer;

import app.card.toggle.BankCardViewModel;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;

import java.util.ArrayList;
import java.util.List;

public final class SortedCardsObserver implements Observer {
    public final MasterCardFragment fragment;

    public SortedCardsObserver(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        List list = (List) t;
        ArrayList arrayList = new ArrayList<Object>();
        if (!list.isEmpty()) {
            arrayList.addAll(list);
        }
        arrayList.sort(new TransactionDateComparator());
        // Batches accumulate: each call appends without clearing, so a transaction delivered twice
        // appears twice.
        this.fragment.allTransactions.addAll(arrayList);
        this.fragment.allTransactions.sort(new TransactionDateComparator());
        CardTransactionsAdapter cardTransactionsAdapter = this.fragment.transactionAdapter;
        BankCardViewModel viewModel = this.fragment.getViewModel();
        ArrayList transactions = this.fragment.allTransactions;
        cardTransactionsAdapter.clickListener = viewModel;
        // The adapter gets the fragment's own list. AppendCardsObserver also copies this list into
        // postedTransactions when that list is empty.
        cardTransactionsAdapter.transactions = transactions;
        this.fragment.transactionAdapter.notifyDataSetChanged();
    }
}
