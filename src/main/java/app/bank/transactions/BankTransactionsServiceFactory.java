/*
 * Dagger factory that creates a new BankTransactionsService on each get(), passing it the
 * TransactionsClient supplied by the injected TransactionsClientProvider.
 */
package app.bank.transactions;


import dagger.internal.Factory;
import com.newrelic.agent.android.instrumentation.Instrumented;

import transactions.TransactionsClient;
import transactions.TransactionsClientProvider;

@Instrumented
public final class BankTransactionsServiceFactory implements Factory {
    public final TransactionsClientProvider client;

    public BankTransactionsServiceFactory(TransactionsClientProvider client) {
        this.client = client;
    }

    @Override
    public final Object get() {
        // The cast assumes the provider yields a TransactionsClient; any other type throws
        // ClassCastException.
        return new BankTransactionsService((TransactionsClient) this.client.get());
    }
}
