/*
 * Fetches transaction history for a bank account through TransactionsClient in two ways:
 * retrieveTransactions asks for statemented transactions of one statement date, and
 * retrieveTransactionsByCategory asks for a caller-chosen category. Both build a JSON body keyed
 * by "transientReference" and post it to the same retrieveTransactions endpoint. They differ in
 * the response wrapper they use, TransactionsStatementCallback or TransactionsCategoryCallback.
 * The inner callback maps the TransactionList into a BankTransactionsHistory with
 * TransactionsHistoryMapper, and rewraps a SessionExpiredError as an ApiException before passing
 * failures on.
 */
package app.bank.transactions;

import androidx.annotation.NonNull;

import app.api.SessionExpiredError;
import app.callbacks.ResultCallback;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankTransactionsHistory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.api.ApiException;

import transactions2.TransactionsHistoryMapper;

import org.json.JSONException;
import org.json.JSONObject;

import N8.TransactionList;

import transactions.TransactionsCategoryCallback;
import transactions.TransactionsClient;
import transactions.TransactionsStatementCallback;

@Instrumented
public final class BankTransactionsService {

    /**
     * Client whose apiClient sends the POST requests; it is fixed at construction.
     */
    @NonNull
    public final TransactionsClient client;

    public BankTransactionsService(@NonNull TransactionsClient client) {
        this.client = client;
    }

    /**
     * statementDate is sent exactly as given, without parsing or format checks.
     */
    public final void retrieveTransactions(@NonNull String bankAccountId, @NonNull String statementDate, @NonNull final ResultCallback<BankTransactionsHistory> callback) {
        ResultCallback transactionsCallback = new ResultCallback() {
            @Override
            public final void onFailure(@NonNull Throwable error) {
                boolean isSessionExpired = error instanceof SessionExpiredError;
                ResultCallback<BankTransactionsHistory> resultCallback = callback;
                if (!isSessionExpired) {
                    resultCallback.onFailure(error);
                } else {
                    SessionExpiredError sessionExpiredError = (SessionExpiredError) error;
                    // Same mapping as the offers service: callers receive an ApiException carrying
                    // the session error's code and description.
                    resultCallback.onFailure(new ApiException(sessionExpiredError.getErrorCode(), sessionExpiredError.getErrorDescription()));
                }
            }

            @Override
            public final void onSuccess(Object result) {
                // The result is cast to TransactionList, the type the statement wrapper is
                // expected to deliver.
                BankTransactionsHistory history = TransactionsHistoryMapper.toHistory((TransactionList) result);
                callback.onSuccess(history);
            }
        };
        TransactionsClient client = this.client;
        JSONObject body = new JSONObject();
        try {
            body.put("transientReference", bankAccountId);
            // The category is fixed to "STATEMENTED" here; the by-category method sends the
            // caller's value instead.
            body.put("category", "STATEMENTED");
            body.put("statementDate", statementDate);
        } catch (JSONException e) {
            transactionsCallback.onFailure(e);
        }
        client.apiClient.post(new TransactionsStatementCallback(transactionsCallback), "mobile/v2/account/retrieveTransactions", body);
    }

    /**
     * Unlike retrieveTransactions, no statementDate is sent, so the body holds only the account
     * reference and the category.
     */
    public final void retrieveTransactionsByCategory(@NonNull String bankAccountId, @NonNull String category, @NonNull final ResultCallback<BankTransactionsHistory> callback) {
        ResultCallback transactionsCallback = new ResultCallback() {
            @Override
            public final void onFailure(@NonNull Throwable error) {
                boolean isSessionExpired = error instanceof SessionExpiredError;
                ResultCallback<BankTransactionsHistory> resultCallback = callback;
                if (!isSessionExpired) {
                    resultCallback.onFailure(error);
                } else {
                    SessionExpiredError sessionExpiredError = (SessionExpiredError) error;
                    resultCallback.onFailure(new ApiException(sessionExpiredError.getErrorCode(), sessionExpiredError.getErrorDescription()));
                }
            }

            @Override
            public final void onSuccess(Object result) {
                BankTransactionsHistory history = TransactionsHistoryMapper.toHistory((TransactionList) result);
                callback.onSuccess(history);
            }
        };
        TransactionsClient client = this.client;
        JSONObject body = new JSONObject();
        try {
            body.put("transientReference", bankAccountId);
            body.put("category", category);
        } catch (JSONException e) {
            transactionsCallback.onFailure(e);
        }
        // Same endpoint as retrieveTransactions; only the body and the wrapping callback class
        // differ.
        client.apiClient.post(new TransactionsCategoryCallback(transactionsCallback), "mobile/v2/account/retrieveTransactions", body);
    }
}
