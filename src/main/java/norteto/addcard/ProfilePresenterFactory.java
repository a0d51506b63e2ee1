/*
 * Dagger factory that creates a new NorteToAddCardViewModel on each get() call. It takes network
 * state and analytics from providers, and the enrollment repository from an
 * AccountSettingsViewModelFactory.
 */
package norteto.addcard;

import app.di.account.ProfileEnrollmentRepository;
import app.di.account.AccountSettingsViewModelFactory;

import analytics2.AnalyticsEventBus;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Supplies NorteToAddCardViewModel instances from its three injected sources.
 */
@Instrumented
public final class ProfilePresenterFactory implements Factory {
    public final Provider<NetworkLiveData> networkLiveDataProvider;
    public final Provider<AnalyticsEventBus> analyticsProvider;
    public final AccountSettingsViewModelFactory repositoryFactory;

    public ProfilePresenterFactory(Provider networkLiveDataProvider, Provider analyticsProvider, AccountSettingsViewModelFactory repositoryFactory) {
        this.networkLiveDataProvider = networkLiveDataProvider;
        this.analyticsProvider = analyticsProvider;
        this.repositoryFactory = repositoryFactory;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        // The repository factory's result is cast to ProfileEnrollmentRepository and throws
        // ClassCastException if it returns another type.
        return new NorteToAddCardViewModel(this.networkLiveDataProvider.get(), this.analyticsProvider.get(), (ProfileEnrollmentRepository) this.repositoryFactory.get());
    }
}
