/*
 * Provider that builds a new NorteToReviewViewModel on each get() call, asking each of its four
 * injected sources for a value at that moment rather than caching one. The constructor only stores
 * the sources. The get() calls run in the view model constructor's parameter order: network data,
 * analytics bus, enrollment repository, statement view.
 */
package app.norteto.review;

import app.di.account.AccountSettingsViewModelFactory;
import app.di.account.ProfileEnrollmentRepository;

import analytics2.AnalyticsEventBus;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.estatement.view.StatementView;

import javax.inject.Provider;

@Instrumented
public final class NorteToReviewViewModelFactory implements Provider {
    public final Provider<NetworkLiveData> norteToRepositoryProvider;
    public final Provider<AnalyticsEventBus> accountRepositoryProvider;
    public final AccountSettingsViewModelFactory settingsProvider;
    public final Provider<StatementView> analyticsProvider;

    public NorteToReviewViewModelFactory(Provider<NetworkLiveData> provider2, Provider<AnalyticsEventBus> provider22, AccountSettingsViewModelFactory accountSettingsViewModelFactory, Provider<StatementView> provider23) {
        this.norteToRepositoryProvider = provider2;
        this.accountRepositoryProvider = provider22;
        this.settingsProvider = accountSettingsViewModelFactory;
        this.analyticsProvider = provider23;
    }

    @Override
    public final Object get() {
        // The settings factory's result is cast to ProfileEnrollmentRepository; if it yields
        // another type, get() fails with ClassCastException.
        return new NorteToReviewViewModel(this.norteToRepositoryProvider.get(), this.accountRepositoryProvider.get(), (ProfileEnrollmentRepository) this.settingsProvider.get(), this.analyticsProvider.get());
    }
}
