/*
 * Provider that builds a new EnrolInfoViewModel on every get call. It combines the values of two
 * injected providers, a NetworkLiveData source and an AnalyticsEventBus.
 */
package app.norteto;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

import analytics2.AnalyticsEventBus;

@Instrumented
public final class NorteToEnrolViewModelFactory implements Provider {
    public final Provider<NetworkLiveData> firstProvider;
    public final Provider<AnalyticsEventBus> secondProvider;

    public NorteToEnrolViewModelFactory(Provider<NetworkLiveData> firstProvider, Provider<AnalyticsEventBus> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        // Each call asks both providers again, network data first and then the bus. Whether these
        // are shared instances depends on how those providers are scoped.
        NetworkLiveData firstProvider = this.firstProvider.get();
        AnalyticsEventBus secondProvider = this.secondProvider.get();
        return new EnrolInfoViewModel(firstProvider, secondProvider);
    }
}
