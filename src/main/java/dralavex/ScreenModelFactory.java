package dralavex;

import account.auth.AccountViewModel;

import analytics2.AnalyticsEventBus;

import app.estatement.view.StatementView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import jk.b_2;
import jk.e_2;

import net.dralafen.NetworkLiveData;

/**
 * Each get() call reads all four providers again and builds a new ScreenViewModel.
 */
@Instrumented
public final class ScreenModelFactory implements b_2 {

    public final e_2<NetworkLiveData> dataProvider;
    public final e_2<AnalyticsEventBus> configProvider;
    public final e_2<AccountViewModel> contextProvider;
    public final e_2<StatementView> resourceProvider;

    public ScreenModelFactory(final e_2<NetworkLiveData> data,
                              final e_2<AnalyticsEventBus> config,
                              final e_2<AccountViewModel> context,
                              final e_2<StatementView> resource) {
        dataProvider = data;
        configProvider = config;
        contextProvider = context;
        resourceProvider = resource;
    }

    @Override
    public final Object get() {
        NetworkLiveData data = dataProvider.get();
        AnalyticsEventBus config = configProvider.get();
        AccountViewModel context = contextProvider.get();
        StatementView resource = resourceProvider.get();
        // The constructor order is context, config, data, resource, which differs from the field
        // order. Swapping arguments of the same type would still compile.
        return new ScreenViewModel(context, config, data, resource);
    }
}
