package app.store;

import Hi.FeatureFlagClient;

import ca.renlerix.app.RemoteConfigProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import jk.b_2;
import jk.e_2;

/**
 * Every get() call builds a new FirebaseConfigHolder from the client the provider gives.
 */
@Instrumented
public final class ProviderFactory implements b_2 {

    public final e_2<FeatureFlagClient> provider;

    public ProviderFactory(final RemoteConfigProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        FeatureFlagClient client = provider.get();
        return new FirebaseConfigHolder(client);
    }
}
