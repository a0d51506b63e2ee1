/*
 * Dagger factory that builds a ScreenViewModel from four providers, asking each one for a value on
 * every get() call, so each call yields a new view model. The providers are read in field order
 * (data, config, context, resource). The constructor, however, takes them as account repository,
 * event bus, network live data and statement view.
 */
package dralavex;

import account.auth.AccountRepository;

import analytics2.AnalyticsEventBus;

import app.estatement.view.StatementView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class ScreenModelFactory implements Factory {

    public final Provider<NetworkLiveData> dataProvider;
    public final Provider<AnalyticsEventBus> configProvider;
    public final Provider<AccountRepository> contextProvider;
    public final Provider<StatementView> resourceProvider;

    public ScreenModelFactory(final Provider<NetworkLiveData> data,
                              final Provider<AnalyticsEventBus> config,
                              final Provider<AccountRepository> context,
                              final Provider<StatementView> resource) {
        dataProvider = data;
        configProvider = config;
        contextProvider = context;
        resourceProvider = resource;
    }

    @Override
    public final Object get() {
        NetworkLiveData data = dataProvider.get();
        AnalyticsEventBus config = configProvider.get();
        AccountRepository context = contextProvider.get();
        StatementView resource = resourceProvider.get();
        // Argument order matters here: the context provider's repository goes first and the data
        // provider's live data goes third.
        return new ScreenViewModel(context, config, data, resource);
    }
}
