/*
 * Collects transaction lists page by page, one page per billing date. Each emitted list is stored
 * in transactionsByCategory under the formatted date at transactionPage. The page counter then
 * advances, and the fetch for the next date starts. After the last date, filters are applied once.
 */
package app.card.observers;

import androidx.lifecycle.Observer;

import app.card.toggle.BankCardViewModel;
import app.card.toggle.ConditionalTransactionsCallback;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import java.util.List;

public final class TransactionListObserver implements Observer {
    public final MasterCardFragment fragment;

    public TransactionListObserver(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MasterCardFragment masterCardFragment = this.fragment;
        List list = (List) obj;
        // Emissions are ignored while the page is out of range, for example after every billing
        // date has been processed.
        if (masterCardFragment.transactionPage >= 0 && masterCardFragment.transactionPage < masterCardFragment.bankProfileInfo.billingDates.size()) {
            masterCardFragment.transactionsByCategory.put(BankCardViewModel.formatDate(masterCardFragment.bankProfileInfo.billingDates.get(masterCardFragment.transactionPage)), list);
            masterCardFragment.transactionPage++;
            // Example with 3 billing dates: pages 0 and 1 trigger fetches for dates 1 and 2. On
            // page 2 the counter becomes 3, past the last index 2, so applyFilters runs instead.
            if (!(masterCardFragment.transactionPage > masterCardFragment.bankProfileInfo.billingDates.size() - 1)) {
                BankCardViewModel viewModel = masterCardFragment.getViewModel();
                // The next page's result comes back through ConditionalTransactionsCallback, built
                // here with true.
                viewModel.transactionService.retrieveTransactions(masterCardFragment.transientReference, masterCardFragment.bankProfileInfo.billingDates.get(masterCardFragment.transactionPage), new ConditionalTransactionsCallback(viewModel, true));
                return;
            }
            masterCardFragment.applyFilters();
        }
    }
}
