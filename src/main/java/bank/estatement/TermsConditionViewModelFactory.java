/*
 * Builds a new TermsConditionViewModel each time get is called, pulling one value from each of
 * four injected providers. The providers are only stored at construction and are not read until
 * get, so each view model receives whatever instances the providers supply at that moment.
 */
package bank.estatement;

import analytics2.AnalyticsEventBus;
import app.estatement2.EStatementService;
import app.storage.ApplicationSettings;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TermsConditionViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<AnalyticsEventBus> analyticsProvider;
    public final javax.inject.Provider<NetworkLiveData> contextProvider;
    public final javax.inject.Provider<ApplicationSettings> profileRepositoryProvider;
    public final javax.inject.Provider<EStatementService> repositoryProvider;

    public TermsConditionViewModelFactory(javax.inject.Provider<NetworkLiveData> contextProvider, javax.inject.Provider<EStatementService> repositoryProvider, javax.inject.Provider<ApplicationSettings> profileRepositoryProvider, javax.inject.Provider<AnalyticsEventBus> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // contextProvider supplies the NetworkLiveData first argument; the four values go in the
        // constructor's order of network, service, settings and analytics.
        return new TermsConditionViewModel(this.contextProvider.get(), this.repositoryProvider.get(), this.profileRepositoryProvider.get(), this.analyticsProvider.get());
    }
}
