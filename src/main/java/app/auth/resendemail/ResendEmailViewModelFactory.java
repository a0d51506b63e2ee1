package app.auth.resendemail;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.Provider;
import inject.Provider2;

import analytics2.AnalyticsEventBus;

import ca.renlerix.retail.account.repository.AccountRepositoryImpl;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class ResendEmailViewModelFactory implements Provider {
    public final Provider2<AccountRepositoryImpl> accountRepositoryProvider;
    public final Provider2<AnalyticsEventBus> eventTrackerProvider;
    public final Provider2<NetworkLiveData> networkLiveDataProvider;

    /**
     * The parameter order (network, repository, tracker) must match the order the providers are
     * wired in.
     */
    public ResendEmailViewModelFactory(Provider2<NetworkLiveData> provider2, Provider2<AccountRepositoryImpl> provider22, Provider2<AnalyticsEventBus> provider23) {
        this.networkLiveDataProvider = provider2;
        this.accountRepositoryProvider = provider22;
        this.eventTrackerProvider = provider23;
    }

    @Override
    public final Object get() {
        return new ResendEmailViewModel((NetworkLiveData) this.networkLiveDataProvider.get(), (AccountRepositoryImpl) this.accountRepositoryProvider.get(), (AnalyticsEventBus) this.eventTrackerProvider.get());
    }
}
