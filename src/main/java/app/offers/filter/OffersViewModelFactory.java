/*
 * Injection provider that builds a new OffersFilterViewModel on every get(), taking a
 * NetworkLiveData and an AnalyticsEventBus from its two providers in that order; it caches no
 * instance.
 */
package app.offers.filter;

import analytics2.AnalyticsEventBus;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class OffersViewModelFactory implements Provider {
	public final Provider<AnalyticsEventBus> configProvider;
	public final Provider<NetworkLiveData> repositoryProvider;

	public OffersViewModelFactory(Provider<NetworkLiveData> repositoryProvider, Provider<AnalyticsEventBus> configProvider) {
		this.repositoryProvider = repositoryProvider;
		this.configProvider = configProvider;
	}


	@Override
	public final Object get() {
		// Each get() also calls get() on both injected providers, so their own scoping decides
		// whether those dependencies are shared.
		NetworkLiveData repository = this.repositoryProvider.get();
		AnalyticsEventBus config = this.configProvider.get();
		return new OffersFilterViewModel(repository, config);
	}
}
