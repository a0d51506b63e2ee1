/*
 * Builds a new CardActivationViewModel on every get() call, drawing one value from each of its
 * four providers in constructor order: network LiveData, analytics bus, repository, preferences.
 * Whether those values are shared between view models is up to the providers.
 */
package app.cardactivation;

import analytics2.AnalyticsEventBus;

import app.prefs.AppPreferences;

import cardactivation.CardActivationRepository;
import cardactivation.CardActivationRepositoryProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class CardActivationViewModelFactory implements Provider {

    public final Provider<NetworkLiveData> networkLiveDataProvider;
    public final Provider<AnalyticsEventBus> analyticsEventBusProvider;
    public final CardActivationRepositoryProvider repositoryProvider;
    public final Provider<AppPreferences> preferencesProvider;

    /**
     * The providers arrive raw, so a provider of the wrong type is not caught here. The mismatch
     * shows up as a ClassCastException when get() passes that provider's value to the view model
     * constructor.
     */
    public CardActivationViewModelFactory(Provider networkLiveDataProvider,
                                          Provider analyticsEventBusProvider,
                                          CardActivationRepositoryProvider repositoryProvider,
                                          Provider preferencesProvider) {
        this.networkLiveDataProvider = networkLiveDataProvider;
        this.analyticsEventBusProvider = analyticsEventBusProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        return new CardActivationViewModel(
                this.networkLiveDataProvider.get(),
                this.analyticsEventBusProvider.get(),
                this.repositoryProvider.get(),
                this.preferencesProvider.get()
        );
    }
}
