/*
 * Sends a statement's transaction list to statementTransactions. The showErrors flag fixed at
 * construction decides whether a failure goes to handleError or is ignored.
 */
package app.card.toggle;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankTransactionsHistory;

public final class ConditionalTransactionsCallback implements ResultCallback {

    public final BankCardViewModel viewModel;
    public final boolean showErrors;

    public ConditionalTransactionsCallback(
        final BankCardViewModel bankCardViewModel,
        final boolean showErrors
    ) {
        this.viewModel = bankCardViewModel;
        this.showErrors = showErrors;
    }

    @Override
    public void onFailure(@NonNull final Throwable t) {
        // With showErrors false, a failure leaves statementTransactions at its previous value and
        // raises no event.
        if (showErrors) viewModel.handleError(t);
    }

    @Override
    public void onSuccess(final Object o) {
        final BankTransactionsHistory data = (BankTransactionsHistory) o;
        viewModel.statementTransactions.setValue(data.getTransactions());
    }
}
