/*
 * Dagger factory whose get builds a new BankMasClientHolder on every call, passing it whatever
 * ApiClient2 the injected provider returns at that moment.
 */
package app.inject;

import app.auth.callbacks.ApiClient2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

@Instrumented
public final class PaymentScreenProvider implements Factory {

    public final Provider<ApiClient2> provider;

    public PaymentScreenProvider(Provider<ApiClient2> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new BankMasClientHolder(provider.get());
    }
}
