/*
 * Handles a transactions-history result for the account view. On success it publishes only the
 * transaction list to accountTransactions and clears loading. On failure it clears loading and
 * passes the error to handleError.
 */
package app.card.toggle;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankTransactionsHistory;

public final class AccountTransactionsCallback implements ResultCallback {

    public final BankCardViewModel viewModel;

    public AccountTransactionsCallback(final BankCardViewModel bankCardViewModel) {
        this.viewModel = bankCardViewModel;
    }

    @Override
    public void onSuccess(final Object o) {
        final BankTransactionsHistory value = (BankTransactionsHistory) o;
        // setValue publishes the list at once, so onSuccess must run on the main thread; the
        // loading flag goes false later through postValue.
        viewModel.accountTransactions.setValue(value.getTransactions());
        viewModel.loading.postValue(false);
    }

    @Override
    public void onFailure(@NonNull final Throwable t) {
        viewModel.loading.postValue(false);
        viewModel.handleError(t);
    }
}
