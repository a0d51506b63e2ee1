/*
 * Dependency provider that holds three injected providers. On each get it asks each one for a
 * value once and passes the values, in the order config, session, store, to the
 * TermsConditionViewModel constructor.
 */
package app.terms;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;
import app.estatement.view.StatementView;
import javax.inject.Provider;
import net.dralafen.NetworkLiveData;

/**
 * Builds a new TermsConditionViewModel on every get call; this factory keeps no instance.
 */
@Instrumented
public final class ServiceFactory implements Provider {
    public final Provider<NetworkLiveData> configProvider;
    public final Provider<AnalyticsEventBus> sessionProvider;
    public final Provider<StatementView> storeProvider;

    public ServiceFactory(Provider<NetworkLiveData> provider2, Provider<AnalyticsEventBus> provider22, Provider<StatementView> provider23) {
        this.configProvider = provider2;
        this.sessionProvider = provider22;
        this.storeProvider = provider23;
    }

    @Override
    public final Object get() {
        // Fresh values are pulled on every call, so whether dependencies are shared between view
        // models depends only on how the three providers are scoped.
        return new TermsConditionViewModel(this.configProvider.get(), this.sessionProvider.get(), this.storeProvider.get());
    }
}
