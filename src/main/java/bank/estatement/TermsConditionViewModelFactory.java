package bank.estatement;

import analytics2.AnalyticsEventBus;
import app.estatement2.EStatementService;
import app.storage.ApplicationSettings;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each get() builds a new TermsConditionViewModel. Providers are passed by position as network
 * data, service, settings, then analytics, matching the view model's constructor.
 */
@Instrumented
public final class TermsConditionViewModelFactory implements jk.b_2 {
    public final jk.e_2<AnalyticsEventBus> analyticsProvider;
    public final jk.e_2<NetworkLiveData> contextProvider;
    public final jk.e_2<ApplicationSettings> profileRepositoryProvider;
    public final jk.e_2<EStatementService> repositoryProvider;

    public TermsConditionViewModelFactory(jk.e_2<NetworkLiveData> contextProvider, jk.e_2<EStatementService> repositoryProvider, jk.e_2<ApplicationSettings> profileRepositoryProvider, jk.e_2<AnalyticsEventBus> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Each provider is read once per view model, in argument order.
        return new TermsConditionViewModel(this.contextProvider.get(), this.repositoryProvider.get(), this.profileRepositoryProvider.get(), this.analyticsProvider.get());
    }
}
