/*
 * Provider that builds a new ResendEmailViewModel on every get call. Each call takes the network
 * live data, account repository and analytics bus from their own providers at that moment.
 * Dependencies are therefore fetched once per view model, in the order the view model constructor
 * takes them.
 */
package app.auth.resendemail;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import analytics2.AnalyticsEventBus;

import ca.renlerix.retail.account.repository.AccountRepositoryImpl;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class ResendEmailViewModelFactory implements Provider {
    public final Provider<AccountRepositoryImpl> accountRepositoryProvider;
    public final Provider<AnalyticsEventBus> eventTrackerProvider;
    public final Provider<NetworkLiveData> networkLiveDataProvider;

    public ResendEmailViewModelFactory(Provider<NetworkLiveData> provider2, Provider<AccountRepositoryImpl> provider22, Provider<AnalyticsEventBus> provider23) {
        this.networkLiveDataProvider = provider2;
        this.accountRepositoryProvider = provider22;
        this.eventTrackerProvider = provider23;
    }

    @Override
    public final Object get() {
        return new ResendEmailViewModel(this.networkLiveDataProvider.get(), this.accountRepositoryProvider.get(), this.eventTrackerProvider.get());
    }
}
