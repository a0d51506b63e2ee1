/*
 * Dagger factory that builds a new CreateProfileViewModel on every get call, pulling each
 * dependency from its provider at that moment. Go by the provider types rather than the field
 * names: the view model receives NetworkLiveData, ProvinceRepository, BirthYearValidator, an
 * InstrumentationMarker, LocaleHelper and AnalyticsEventBus in that order.
 */
package app.profile;

import analytics2.AnalyticsEventBus;

import app.client.ClientProvider;
import app.client.ProvinceRepositoryProvider;
import app.deferred.BirthYearValidator;
import app.estatement.view.LocaleHelper;
import app.instrumentation.InstrumentationMarker;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

import repository.ProvinceRepository;

@Instrumented
public final class ProfileViewModelProvider implements Factory<Object> {

    public final Provider<LocaleHelper> analyticsProvider;
    public final Provider<NetworkLiveData> configProvider;
    public final ProvinceRepositoryProvider repositoryProvider;
    public final ClientProvider presenterProvider;
    public final Provider<AnalyticsEventBus> sessionProvider;

    public ProfileViewModelProvider(Provider<NetworkLiveData> configProvider, ProvinceRepositoryProvider repositoryProvider, ClientProvider presenterProvider, Provider<LocaleHelper> analyticsProvider, Provider<AnalyticsEventBus> sessionProvider) {
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        // The repository and validator results are cast, so a provider returning another type
        // fails here with ClassCastException; the InstrumentationMarker is created directly rather
        // than injected, so each view model gets its own.
        return new CreateProfileViewModel(configProvider.get(), (ProvinceRepository)repositoryProvider.get(), (BirthYearValidator) presenterProvider.get(), new InstrumentationMarker(), analyticsProvider.get(), sessionProvider.get());
    }
}
