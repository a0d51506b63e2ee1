package app.cardactivation;

import analytics2.AnalyticsEventBus;

import app.prefs.AppPreferences;

import cardactivation.CardActivationRepository;
import cardactivation.CardActivationRepositoryProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.Provider;
import inject.Provider2;

import net.dralafen.NetworkLiveData;

/**
 * Each get() builds a new CardActivationViewModel. Dependencies are fetched from their providers
 * at that moment, not when the factory is constructed.
 */
@Instrumented
public final class CardActivationViewModelFactory implements Provider {

    public final Provider2<NetworkLiveData> networkLiveDataProvider;
    public final Provider2<AnalyticsEventBus> analyticsEventBusProvider;
    public final CardActivationRepositoryProvider repositoryProvider;
    public final Provider2<AppPreferences> preferencesProvider;

    /**
     * The raw providers are stored in typed fields. One that supplies the wrong type fails with
     * ClassCastException only when get() runs.
     */
    public CardActivationViewModelFactory(Provider2 networkLiveDataProvider,
                                          Provider2 analyticsEventBusProvider,
                                          CardActivationRepositoryProvider repositoryProvider,
                                          Provider2 preferencesProvider) {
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
                (CardActivationRepository) this.repositoryProvider.get(),
                this.preferencesProvider.get()
        );
    }
}
