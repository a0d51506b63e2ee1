/*
 * Dagger factory that, on each get, takes a LoyaltyCardService from its provider and wraps it in a
 * new LoyaltyCardNetworkClient. Every call returns a fresh client, typed as Object.
 */
package loyalty.network;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

@Instrumented
public final class WalletProvider implements Factory {
    public final Provider<LoyaltyCardService> provider;

    public WalletProvider(Provider<LoyaltyCardService> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        LoyaltyCardService service = this.provider.get();
        return new LoyaltyCardNetworkClient(service);
    }
}
