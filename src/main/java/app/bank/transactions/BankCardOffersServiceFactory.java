/*
 * Dagger factory that builds a new BankCardOffersService each time get() is called, taking its
 * AppConfigHolder from the injected provider.
 */
package app.bank.transactions;


import dagger.internal.Factory;
import app.network.response.AppConfigHolder;
import app.network.response.AppConfigProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BankCardOffersServiceFactory implements Factory {
    public final AppConfigProvider client;

    public BankCardOffersServiceFactory(AppConfigProvider client) {
        this.client = client;
    }

    @Override
    public final Object get() {
        // The provider's result is cast to AppConfigHolder; any other type fails here with
        // ClassCastException.
        return new BankCardOffersService((AppConfigHolder) this.client.get());
    }
}
