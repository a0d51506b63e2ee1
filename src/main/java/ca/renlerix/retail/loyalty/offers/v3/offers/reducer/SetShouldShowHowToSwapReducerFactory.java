/*
 * Dagger factory that builds a new SetShouldShowHowToSwapReducer on every get, handing it the app
 * settings the provider returns at that moment.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.bootstrap.AppSettings;

@Instrumented
public final class SetShouldShowHowToSwapReducerFactory implements Factory {
    public final Provider<AppSettings> provider;

    public SetShouldShowHowToSwapReducerFactory(Provider<AppSettings> provider) {
        this.provider = provider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // Not cached: two calls give two reducers.
        return new SetShouldShowHowToSwapReducer(this.provider.get());
    }
}
