package app.hold;

import app.network.callback.ClientHolder;
import app.network.callback.ClientHolderProvider;

import dagger.internal.Factory;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each get() builds a new TemporaryHoldClient around whatever ClientHolder the provider returns
 * at that moment.
 */
@Instrumented
public final class TemporaryHoldClientProvider implements Factory {
    public final ClientHolderProvider provider;

    public TemporaryHoldClientProvider(ClientHolderProvider accountServiceProvider) {
        this.provider = accountServiceProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        return new TemporaryHoldClient((ClientHolder) this.provider.get());
    }
}
