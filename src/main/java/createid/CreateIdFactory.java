/*
 * Builds a new CreateIdViewModel on every get(), asking each of its four injected providers for a
 * value at that moment. The factory keeps no other state and caches nothing.
 */
package createid;

import account.auth.AccountRepository;

import analytics2.AnalyticsEventBus;

import app.estatement.view.LocaleHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class CreateIdFactory implements dagger.internal.Factory {

    /**
     * The field names do not follow the types they supply. dataProvider gives NetworkLiveData,
     * sessionProvider AccountRepository, configProvider LocaleHelper and trackerProvider
     * AnalyticsEventBus.
     */
    public final javax.inject.Provider<NetworkLiveData> dataProvider;
    public final javax.inject.Provider<AccountRepository> sessionProvider;
    public final javax.inject.Provider<LocaleHelper> configProvider;
    public final javax.inject.Provider<AnalyticsEventBus> trackerProvider;

    public CreateIdFactory(javax.inject.Provider<NetworkLiveData> provider, javax.inject.Provider<AccountRepository> provider2, javax.inject.Provider<LocaleHelper> provider3, javax.inject.Provider<AnalyticsEventBus> provider4) {
        this.dataProvider = provider;
        this.sessionProvider = provider2;
        this.configProvider = provider3;
        this.trackerProvider = provider4;
    }

    @Override
    public final Object get() {
        // The argument order must match the CreateIdViewModel constructor's parameter order.
        return new CreateIdViewModel(this.dataProvider.get(), this.sessionProvider.get(), this.configProvider.get(), this.trackerProvider.get());
    }
}
