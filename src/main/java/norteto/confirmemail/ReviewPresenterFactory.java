/*
 * Dagger factory that builds a new ConfirmEmailViewModel on every get call. It takes a
 * NetworkLiveData and an AnalyticsEventBus from two providers and a repository from the third
 * dependency.
 */
package norteto.confirmemail;

import app.di.account.AccountSettingsViewModelFactory;
import app.di.account.ProfileEnrollmentRepository;

import analytics2.AnalyticsEventBus;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ReviewPresenterFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<NetworkLiveData> bundleProvider;

    public final javax.inject.Provider<AnalyticsEventBus> createLoginProvider;

    public final AccountSettingsViewModelFactory dependenciesProvider;

    public ReviewPresenterFactory(javax.inject.Provider bundleProvider, javax.inject.Provider createLoginProvider, AccountSettingsViewModelFactory dependenciesProvider) {
        this.bundleProvider = bundleProvider;
        this.createLoginProvider = createLoginProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public final Object get() {
        // The dependency's get result is cast to ProfileEnrollmentRepository, so it must return
        // that type or a ClassCastException is thrown here.
        return new ConfirmEmailViewModel(this.bundleProvider.get(), this.createLoginProvider.get(), (ProfileEnrollmentRepository) this.dependenciesProvider.get());
    }
}
