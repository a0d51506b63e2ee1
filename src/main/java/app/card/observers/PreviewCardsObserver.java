/*
 * Builds a short transaction preview. It copies the observed list and sorts it newest first,
 * stores the full sorted list on the fragment, gives the adapter at most four rows, and passes the
 * full list to the adapter's sum.
 */
package app.card.observers;

import androidx.lifecycle.Observer;

import app.card.toggle.BankCardViewModel;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PreviewCardsObserver implements Observer {
    public final MasterCardFragment fragment;

    public PreviewCardsObserver(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<BankCardTransactionInfo> list = (List) obj;
        ArrayList arrayList = new ArrayList<BankCardTransactionInfo>();
        // An empty observed list produces an empty preview, and offerList is replaced by that
        // empty list.
        if (list.size() > 0) {
            arrayList.addAll(list);
        }
        Collections.sort(arrayList, new TransactionDateComparator());
        MasterCardFragment masterCardFragment = this.fragment;
        masterCardFragment.offerList = arrayList;
        List<BankCardTransactionInfo> previewRows = arrayList;
        // Only the first four transactions are shown in the preview.
        if (arrayList.size() > 3) {
            // subList is a view of arrayList, not a copy, so it shares storage with offerList.
            // Example: six sorted rows give rows 0 to 3 and set expanded to TRUE. Exactly four
            // rows also set expanded, while three or fewer leave it as it was.
            previewRows = arrayList.subList(0, 4);
            this.fragment.transactionAdapter.expanded = Boolean.TRUE;
        }
        CardTransactionsAdapter cardTransactionsAdapter = this.fragment.transactionAdapter;
        BankCardViewModel viewModel = this.fragment.getViewModel();
        cardTransactionsAdapter.clickListener = viewModel;
        cardTransactionsAdapter.transactionInfos = previewRows;
        // The total is computed over every sorted transaction, not only the preview rows.
        cardTransactionsAdapter.sumTransactions(this.fragment.offerList);
        this.fragment.transactionAdapter.notifyDataSetChanged();
    }
}
