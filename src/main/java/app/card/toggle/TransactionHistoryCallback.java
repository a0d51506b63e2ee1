/*
 * Delivers a whole transaction history to transactionHistory and clears loading. A failure clears
 * loading and hands the error to handleError.
 */
package app.card.toggle;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankTransactionsHistory;

public final class TransactionHistoryCallback implements ResultCallback {

    public final BankCardViewModel viewModel;

    public TransactionHistoryCallback(final BankCardViewModel bankCardViewModel) {
        this.viewModel = bankCardViewModel;
    }

    @Override
    public void onFailure(@NonNull final Throwable t) {
        viewModel.loading.postValue(false);
        viewModel.handleError(t);
    }

    @Override
    public void onSuccess(final Object o) {
        final BankTransactionsHistory data = (BankTransactionsHistory) o;
        viewModel.loading.postValue(false);
        // Unlike AccountTransactionsCallback, this posts the whole history object rather than only
        // its transaction list.
        viewModel.transactionHistory.postValue(data);
    }
}
