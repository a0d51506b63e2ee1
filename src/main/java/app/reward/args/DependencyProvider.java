/*
 * Dagger factory that builds a new RewardCardSuccessViewModel on each get(). Each call pulls a
 * current value from each of the four providers and creates a fresh RewardCardMapper.
 */
package app.reward.args;

import account.auth.AccountRepository;

import analytics2.AnalyticsEventBus;

import app.biometric.EncryptedFileStore;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class DependencyProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<NetworkLiveData> repositoryProvider;
    public final javax.inject.Provider<AccountRepository> serviceProvider;
    public final javax.inject.Provider<EncryptedFileStore> dataSourceProvider;
    public final javax.inject.Provider<AnalyticsEventBus> analyticsProvider;

    /**
     * Parameter order differs from field order: the first provider supplies EncryptedFileStore,
     * followed by NetworkLiveData, AccountRepository and analytics.
     */
    public DependencyProvider(javax.inject.Provider<EncryptedFileStore> provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4) {
        this.repositoryProvider = provider2;
        this.serviceProvider = provider3;
        this.dataSourceProvider = provider;
        this.analyticsProvider = provider4;
    }

    @Override
    public final Object get() {
        // Arguments follow the view model constructor's order: network, mapper, account, file
        // store, analytics.
        return new RewardCardSuccessViewModel(this.repositoryProvider.get(), new RewardCardMapper(), this.serviceProvider.get(), this.dataSourceProvider.get(), this.analyticsProvider.get());
    }
}
