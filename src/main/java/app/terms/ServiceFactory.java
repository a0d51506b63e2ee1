package app.terms;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;
import app.estatement.view.StatementView;
import inject.Provider;
import inject.Provider2;
import net.dralafen.NetworkLiveData;

/**
 * Builds a new PSMB on every get call; this factory keeps no instance.
 */
@Instrumented
public final class ServiceFactory implements Provider {
    public final Provider2<NetworkLiveData> configProvider;
    public final Provider2<AnalyticsEventBus> sessionProvider;
    public final Provider2<StatementView> storeProvider;

    public ServiceFactory(Provider2<NetworkLiveData> provider2, Provider2<AnalyticsEventBus> provider22, Provider2<StatementView> provider23) {
        this.configProvider = provider2;
        this.sessionProvider = provider22;
        this.storeProvider = provider23;
    }

    @Override
    public final Object get() {
        // The three providers are queried in argument order each time.
        return new PSMB(this.configProvider.get(), this.sessionProvider.get(), this.storeProvider.get());
    }
}
