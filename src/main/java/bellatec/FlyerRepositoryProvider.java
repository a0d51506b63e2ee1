package bellatec;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.tortano.android.bellatec.BellaTec;

import ca.renlerix.retail.flyers.data.repository.BellaTecRepositoryImpl;

@Instrumented
public final class FlyerRepositoryProvider implements dagger.internal.Factory {
    public final BellaTecProvider bellaTecProvider;

    public FlyerRepositoryProvider(BellaTecProvider bellaTecProvider) {
        this.bellaTecProvider = bellaTecProvider;
    }

    @Override
    public final Object get() {
        // Every call builds a new repository around whatever the provider returns. Nothing is
        // cached, and the cast throws if the value is not a BellaTec.
        BellaTec bellaTec = this.bellaTecProvider.get();
        return new BellaTecRepositoryImpl(bellaTec);
    }
}
