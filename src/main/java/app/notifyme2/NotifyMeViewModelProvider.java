/*
 * Dagger factory that builds a new NotifyMeViewModel on every get call from five providers, each
 * queried at that moment. The two javax.inject providers supply connectivity and analytics; the
 * other three return values that are cast to the alert service, step-up initiator and employment
 * info client the view model needs.
 */
package app.notifyme2;

import app.di.providers.ContentFactoryProvider;
import app.di.providers.NotifyMeAlertService;
import app.injection.EmploymentInfoClient;
import app.injection.ProviderFactory;
import analytics2.AnalyticsEventBus;
import auth.stepup.ContextProvider;
import auth.stepup.StepUpInitiator;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class NotifyMeViewModelProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<NetworkLiveData> alertSettingsProvider;
    public final javax.inject.Provider<AnalyticsEventBus> contactProvider;
    public final ProviderFactory navigationProvider;
    public final ContentFactoryProvider repositoryProvider;
    public final ContextProvider preferencesProvider;

    /**
     * The first two parameters are raw Providers assigned to typed fields, so a provider of the
     * wrong type is not caught here.
     */
    public NotifyMeViewModelProvider(javax.inject.Provider alertSettingsProvider, javax.inject.Provider contactProvider, ContentFactoryProvider repositoryProvider, ContextProvider preferencesProvider, ProviderFactory navigationProvider) {
        this.alertSettingsProvider = alertSettingsProvider;
        this.contactProvider = contactProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.navigationProvider = navigationProvider;
    }

    @Override
    public Object get() {
        NetworkLiveData connectivityInfoProvider = this.alertSettingsProvider.get();
        AnalyticsEventBus analyticsEventBus = this.contactProvider.get();
        // These casts throw ClassCastException at this call if a provider returns another type;
        // nothing is checked at construction.
        NotifyMeAlertService alertsRepository = (NotifyMeAlertService) this.repositoryProvider.get();
        StepUpInitiator stepUpClient = (StepUpInitiator) this.preferencesProvider.get();
        EmploymentInfoClient employmentInfoClient = (EmploymentInfoClient) this.navigationProvider.get();
        return new NotifyMeViewModel(connectivityInfoProvider, analyticsEventBus, alertsRepository, stepUpClient, employmentInfoClient);
    }
}
