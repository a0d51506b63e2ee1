/*
 * Builds a new AddressViewModel on every get call, from one NetworkLiveData and one
 * AnalyticsEventBus taken from the two injected providers.
 */
package address;

import analytics2.AnalyticsEventBus;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class AddressModelProvider implements Provider {
    public final Provider<NetworkLiveData> firstProvider;
    public final Provider<AnalyticsEventBus> secondProvider;

    public AddressModelProvider(Provider<NetworkLiveData> provider2, Provider<AnalyticsEventBus> provider22) {
        this.firstProvider = provider2;
        this.secondProvider = provider22;
    }

    @Override
    public final Object get() {
        // Both providers are queried on each call, so whether the same instances come back is up
        // to those providers, not this class.
        NetworkLiveData scopeProvider = this.firstProvider.get();
        AnalyticsEventBus networkLiveData = this.secondProvider.get();
        return new AddressViewModel(scopeProvider, networkLiveData);
    }
}
