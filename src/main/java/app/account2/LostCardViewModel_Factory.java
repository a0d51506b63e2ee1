/*
 * Provider that builds a new ReportCardViewModel on each get call. It pulls one fresh value from
 * each of its four sources every time and caches nothing between calls.
 */
package app.account2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;
import app.injection.EmploymentInfoClient;
import app.injection.ProviderFactory;
import analytics2.AnalyticsEventBus;
import app.hold.TemporaryHoldClient;
import javax.inject.Provider;

@Instrumented
public final class LostCardViewModel_Factory implements Provider {
    public final Provider<NetworkLiveData> analyticsProvider;
    public final ProviderFactory cardProvider;
    public final Provider<TemporaryHoldClient> sessionProvider;
    public final Provider<AnalyticsEventBus> repositoryProvider;

    /**
     * The ProviderFactory comes first here but supplies the second view-model argument; the raw
     * Provider values keep their order.
     */
    public LostCardViewModel_Factory(ProviderFactory providerFactory,
                                     Provider analyticsProvider,
                                     Provider sessionProvider,
                                     Provider repositoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.cardProvider = providerFactory;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override()
    public final Object get() {
        // Arguments are passed as NetworkLiveData, then the ProviderFactory result cast to
        // EmploymentInfoClient, then TemporaryHoldClient, then AnalyticsEventBus. A
        // ProviderFactory returning any other type fails the cast.
        return new ReportCardViewModel(
                this.analyticsProvider.get(),
                (EmploymentInfoClient) this.cardProvider.get(),
                this.sessionProvider.get(),
                this.repositoryProvider.get());
    }
}
