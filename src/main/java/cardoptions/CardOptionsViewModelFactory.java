/*
 * Builds a CardOptionsViewModel from injected providers each time get() is called, so code that
 * expects a Provider of the view model can obtain one. Only the connectivity and analytics
 * dependencies reach the constructed view model.
 */
package cardoptions;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import analytics2.AnalyticsEventBus;

import app.prefs.AppPreferences;

import ca.renlerix.retail.account.repository.AccountRepositoryImpl;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class CardOptionsViewModelFactory implements Provider<CardOptionsViewModel> {

    public final Provider<NetworkLiveData> dependencies;

    public final Provider<AnalyticsEventBus> analyticsProvider;
    public final Provider<AccountRepositoryImpl> accountRepositoryProvider;
    public final Provider<AppPreferences> cardRepositoryProvider;


    public CardOptionsViewModelFactory(Provider<NetworkLiveData> dependencies,
                                       Provider<AnalyticsEventBus> analyticsProvider,
                                       Provider<AccountRepositoryImpl> accountRepositoryProvider,
                                       Provider<AppPreferences> cardRepositoryProvider) {
        this.dependencies = dependencies;
        this.analyticsProvider = analyticsProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
    }

    @Override
    public CardOptionsViewModel get() {
        // Every call creates a new view model and calls get() on all four providers, so each
        // dependency is requested again on every call.
        NetworkLiveData connectivity = dependencies.get();
        AnalyticsEventBus analytics = analyticsProvider.get();
        // resolved but not passed to the view model
        accountRepositoryProvider.get();
        cardRepositoryProvider.get();
        return new CardOptionsViewModel(connectivity, analytics);

    }

}
