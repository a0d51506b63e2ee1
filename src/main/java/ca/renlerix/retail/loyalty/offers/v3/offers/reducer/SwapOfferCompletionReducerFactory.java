/*
 * Dagger factory that builds a new SwapOfferCompletionReducer on each get from the
 * LoadWeeklyOffersReducer and the LoadValleNexReducer that its two held factories return.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;

@Instrumented
public final class SwapOfferCompletionReducerFactory implements Factory {
    /**
     * Supplies the LoadValleNexReducer, the second constructor argument.
     */
    public final OffersReducerProvider filtersReducer;
    public final OffersReducerFactory2 offersReducer;

    public SwapOfferCompletionReducerFactory(OffersReducerFactory2 offersReducer, OffersReducerProvider offersReducerProvider) {
        this.offersReducer = offersReducer;
        this.filtersReducer = offersReducerProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        return new SwapOfferCompletionReducer((LoadWeeklyOffersReducer) this.offersReducer.get(), (LoadValleNexReducer) this.filtersReducer.get());
    }
}
