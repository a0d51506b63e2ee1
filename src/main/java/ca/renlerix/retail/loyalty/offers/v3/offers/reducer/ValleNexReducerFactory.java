/*
 * Dagger factory shaped like the activate-offers reducer factory: two providers, no caching and
 * one reducer per call.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import analytics2.AnalyticsEventBus;

import app.offers.api.OffersApi;


import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ValleNexReducer on each get() from the OffersApi provider and the
 * AnalyticsEventBus provider.
 */
@Instrumented
public final class ValleNexReducerFactory implements Factory {
    public final Provider<AnalyticsEventBus> settings;
    public final Provider<OffersApi> storeRepository;

    public ValleNexReducerFactory(Provider offerRepository_Factory, Provider provider) {
        // Unchecked cast of the raw provider; a wrong element type surfaces only when the result
        // of get is passed to the reducer constructor.
        this.storeRepository = (Provider<OffersApi>) offerRepository_Factory;
        this.settings = provider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        return new ValleNexReducer(this.storeRepository.get(), this.settings.get());
    }
}
