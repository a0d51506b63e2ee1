package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import com.newrelic.agent.android.instrumentation.Instrumented;
import dagger.internal.Factory;

@Instrumented
public final class PrimaryReducerProvider implements Factory {
    public final OffersReducerProvider reducerProvider;

    public PrimaryReducerProvider(OffersReducerProvider reducerProvider) {
        this.reducerProvider = reducerProvider;
    }

    @Override // di.Factory
    public final Object get() {
        // This cast depends on OffersReducerProvider.get() returning a LoadValleNexReducer. If
        // that factory built anything else, this line would throw ClassCastException.
        return new LoadValleNexReducerHolder((LoadValleNexReducer) this.reducerProvider.get());
    }
}
