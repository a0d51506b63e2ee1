/*
 * Dagger factory that builds a new VerifyEmailViewModel on each get call, asking each of its three
 * injected providers once. The field names do not match what they supply: sessionProvider yields
 * NetworkLiveData, analyticsProvider an AccountRepository, and apiProvider the AnalyticsEventBus.
 */
package ca.renlerix.retail.simplifiedregistration.verify_email;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

import account.auth.AccountRepository;

import analytics2.AnalyticsEventBus;

@Instrumented
public final class VerifyEmailPresenterProvider implements Factory {
    public final Provider<NetworkLiveData> sessionProvider;
    public final Provider<AccountRepository> analyticsProvider;
    public final Provider<AnalyticsEventBus> apiProvider;

    public VerifyEmailPresenterProvider(Provider<NetworkLiveData> sessionProvider, Provider<AccountRepository> analyticsProvider, Provider<AnalyticsEventBus> apiProvider) {
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.sessionProvider.get();
        AccountRepository accountRepository = this.analyticsProvider.get();
        AnalyticsEventBus analyticsEventBus = this.apiProvider.get();
        // The view model takes these in a different order from the fields: the repository, then
        // the event bus, then the network live data.
        return new VerifyEmailViewModel(accountRepository, analyticsEventBus, networkLiveData);
    }
}
