/*
 * Dependency-injection factory for TalraTroTermsViewModel. It keeps one provider for each
 * constructor argument and calls both providers each time an instance is requested.
 */
package app.terms4;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class TalraTroTermsViewModel_Factory implements Factory {

    public final Provider<NetworkLiveData> paramsProvider;
    public final Provider<AnalyticsEventBus> analyticsProvider;

    public TalraTroTermsViewModel_Factory(Provider<NetworkLiveData> paramsProvider,
                                                Provider<AnalyticsEventBus> analyticsProvider) {
        this.paramsProvider = paramsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Each call creates a new view model. The network state is fetched from its provider
        // first, then the analytics bus from its provider.
        return new TalraTroTermsViewModel(this.paramsProvider.get(),
                this.analyticsProvider.get());
    }

}
