package transactions;

import androidx.annotation.NonNull;

import app.auth.callbacks.ApiClient2;

/**
 * The bank gateway client that the transaction requests are posted through.
 */
public final class TransactionsClient {

    @NonNull
    public final ApiClient2 apiClient;

    public TransactionsClient(@NonNull ApiClient2 apiClient) {
        this.apiClient = apiClient;
    }
}
