package app.contactinfo2;

import analytics2.AnalyticsEventBus;

import app.di.providers.ContentFactoryProvider;
import app.di.providers.NotifyMeAlertService;
import app.injection.EmploymentInfoClient;
import app.injection.ProviderFactory;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PersonalInfoViewModelFactory implements jk.b_2 {

    public final jk.e_2<NetworkLiveData> repositoryProvider;

    public final ProviderFactory navigationHelper;

    public final jk.e_2<AnalyticsEventBus> analyticsProvider;

    public final ContentFactoryProvider sessionProvider;

    public PersonalInfoViewModelFactory(jk.e_2 repositoryProvider, ProviderFactory navigationHelper, jk.e_2 analyticsProvider, ContentFactoryProvider sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.navigationHelper = navigationHelper;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // Each get() builds a new AlertContactsViewModel from freshly fetched provider values.
        NetworkLiveData networkLiveData = this.repositoryProvider.get();
        // These two providers' results are cast to the types the view model needs; a provider
        // yielding any other type throws ClassCastException here.
        EmploymentInfoClient employmentInfoClient = (EmploymentInfoClient) this.navigationHelper.get();
        AnalyticsEventBus analyticsEventBus = this.analyticsProvider.get();
        NotifyMeAlertService notifyMeAlertService = (NotifyMeAlertService) this.sessionProvider.get();
        return new AlertContactsViewModel(networkLiveData, employmentInfoClient, analyticsEventBus, notifyMeAlertService);
    }

}
