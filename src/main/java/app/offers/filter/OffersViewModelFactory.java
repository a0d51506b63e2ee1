package app.offers.filter;

import analytics2.AnalyticsEventBus;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.Provider;
import inject.Provider2;

@Instrumented
public final class OffersViewModelFactory implements Provider {
	public final Provider2<AnalyticsEventBus> configProvider;
	public final Provider2<NetworkLiveData> repositoryProvider;

	/**
	 * The parameters come in repository-then-config order, the reverse of the field declarations.
	 */
	public OffersViewModelFactory(Provider2<NetworkLiveData> repositoryProvider, Provider2<AnalyticsEventBus> configProvider) {
		this.repositoryProvider = repositoryProvider;
		this.configProvider = configProvider;
	}


	/**
	 * Each call pulls from both providers again and builds a new OffersFilterViewModel; nothing is
	 * kept here.
	 */
	@Override
	public final Object get() {
		NetworkLiveData repository = this.repositoryProvider.get();
		AnalyticsEventBus config = this.configProvider.get();
		return new OffersFilterViewModel(repository, config);
	}
}
