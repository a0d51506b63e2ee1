/*
 * Dagger factory that wraps a fresh LoadValleNexReducer from the held provider in a new
 * ValleNexReducerHolder on each get.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;

@Instrumented
public final class ValleNexReducerHolderFactory implements Factory {
    public final OffersReducerProvider offersReducerProvider;

    public ValleNexReducerHolderFactory(OffersReducerProvider offersReducerProvider) {
        this.offersReducerProvider = offersReducerProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // The result of the provider is cast to LoadValleNexReducer, so any other type throws
        // ClassCastException here.
        return new ValleNexReducerHolder((LoadValleNexReducer) this.offersReducerProvider.get());
    }
}
