/*
 * Creates an AlertContactsViewModel on every get call from four sources: two typed javax providers
 * and two other provider objects whose untyped get results are cast to EmploymentInfoClient and
 * NotifyMeAlertService. If either of those returns another type, get fails with
 * ClassCastException.
 */
package app.contactinfo2;

import analytics2.AnalyticsEventBus;

import app.di.providers.ContentFactoryProvider;
import app.di.providers.NotifyMeAlertService;
import app.injection.EmploymentInfoClient;
import app.injection.ProviderFactory;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PersonalInfoViewModelFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<NetworkLiveData> repositoryProvider;

    public final ProviderFactory navigationHelper;

    public final javax.inject.Provider<AnalyticsEventBus> analyticsProvider;

    public final ContentFactoryProvider sessionProvider;

    /**
     * The raw Provider parameters are assigned to typed fields unchecked, so a provider of the
     * wrong type fails only when get reads it.
     */
    public PersonalInfoViewModelFactory(javax.inject.Provider repositoryProvider, ProviderFactory navigationHelper, javax.inject.Provider analyticsProvider, ContentFactoryProvider sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.navigationHelper = navigationHelper;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.repositoryProvider.get();
        EmploymentInfoClient employmentInfoClient = (EmploymentInfoClient) this.navigationHelper.get();
        AnalyticsEventBus analyticsEventBus = this.analyticsProvider.get();
        NotifyMeAlertService notifyMeAlertService = (NotifyMeAlertService) this.sessionProvider.get();
        return new AlertContactsViewModel(networkLiveData, employmentInfoClient, analyticsEventBus, notifyMeAlertService);
    }

}
