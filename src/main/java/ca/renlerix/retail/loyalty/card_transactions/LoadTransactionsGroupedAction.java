/*
 * Zero-argument action that marks search as active and republishes the view model's grouped
 * transactions. It posts both values through LiveData, so it can run off the main thread.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import androidx.lifecycle.MutableLiveData;

import ca.renlerix.retail.loyalty.transactions.core.model.Transaction;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LoadTransactionsGroupedAction implements Function0 {
    public final CardTransactionsViewModel viewModel;

    public LoadTransactionsGroupedAction(CardTransactionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        CardTransactionsViewModel viewModel = this.viewModel;
        viewModel.isSearchActive().postValue(Boolean.TRUE);
        MutableLiveData groupedTransactionsLiveData = viewModel.groupedTransactionsLiveData;
        Map<Date, List<Transaction>> groupedTransactions = viewModel.getGroupedTransactions();
        // A null map is replaced by an empty LinkedHashMap, so observers of this LiveData never
        // get null from this action.
        groupedTransactionsLiveData.postValue(groupedTransactions == null ? new LinkedHashMap<>() : groupedTransactions);
        return Unit.INSTANCE;
    }
}
