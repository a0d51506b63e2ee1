/*
 * Wraps the reducer from OffersReducerFactory2 in a LoadWeeklyOffersReducerHolder. The cast holds
 * because that factory's get() always constructs a LoadWeeklyOffersReducer. Each get() yields a
 * new reducer and a new holder.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import com.newrelic.agent.android.instrumentation.Instrumented;
import dagger.internal.Factory;

@Instrumented
public final class SecondaryReducerProvider implements Factory {
    public final OffersReducerFactory2 reducerProvider;

    public SecondaryReducerProvider(OffersReducerFactory2 reducerProvider) {
        this.reducerProvider = reducerProvider;
    }

    @Override // di.Factory
    public final Object get() {
        return new LoadWeeklyOffersReducerHolder((LoadWeeklyOffersReducer) this.reducerProvider.get());
    }
}
