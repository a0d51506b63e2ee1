/*
 * Feeds transaction-detail replies to the wrapped callback: onSuccess copies seven fields of a
 * TransactionResult into a new BankTransactionDetailsHistory. onFailure turns a
 * SessionExpiredError into an ApiException with the same code and description, and forwards other
 * errors unchanged.
 */
package app.bank.transactions;

import androidx.annotation.NonNull;

import app.api.SessionExpiredError;
import app.callbacks.ResultCallback;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankTransactionDetailsHistory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.api.ApiException;

import N8.TransactionResult;

/**
 * Adapts a TransactionResult into a BankTransactionDetailsHistory for the given callback.
 */
@Instrumented
public final class TransactionDetailsCallback implements ResultCallback {

    public final BankTransactionsService service;
    public final ResultCallback callback;

    public TransactionDetailsCallback(BankTransactionsService service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NonNull Throwable error) {
        if (!(error instanceof SessionExpiredError)) {
            this.callback.onFailure(error);
        } else {
            SessionExpiredError sessionExpiredError = (SessionExpiredError) error;
            // Callers get an ApiException for the session case, so a check for SessionExpiredError
            // downstream will not match failures from this callback.
            this.callback.onFailure(new ApiException(sessionExpiredError.getErrorCode(), sessionExpiredError.getErrorDescription()));
        }
    }

    @Override
    public final void onSuccess(Object value) {
        TransactionResult result = (TransactionResult) value;
        // Constructor order is status, reasonCode, reason, posEntry, exchangeRate, originalAmount,
        // currencyCode; reordering two parameters of the same type would still compile but
        // mislabel the data.
        this.callback.onSuccess(new BankTransactionDetailsHistory(result.status, result.reasonCode, result.reason, result.posEntry, result.exchangeRate, result.originalAmount, result.currencyCode));
    }
}
