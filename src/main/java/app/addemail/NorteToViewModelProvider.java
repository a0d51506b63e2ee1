/*
 * Dagger factory that builds a new EmailViewModel on each get call. It takes the view model's
 * inputs from a NetworkLiveData provider, an AnalyticsEventBus provider and an
 * AccountSettingsViewModelFactory. The three sources are stored at construction, but they are
 * asked for values only inside get.
 */
package app.addemail;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;

import app.di.account.AccountSettingsViewModelFactory;
import app.di.account.ProfileEnrollmentRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class NorteToViewModelProvider implements Factory {
    public final Provider<NetworkLiveData> repositoryProvider;
    public final Provider<AnalyticsEventBus> analyticsProvider;
    public final AccountSettingsViewModelFactory handleProvider;

    public NorteToViewModelProvider(Provider repositoryProvider, Provider analyticsProvider,
                                           AccountSettingsViewModelFactory providerOfCtbNorteToEnrollmentRepository) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.handleProvider = providerOfCtbNorteToEnrollmentRepository;
    }

    @Override
    public final Object get() {
        // The third source's result is cast to ProfileEnrollmentRepository, so any other type
        // fails here with ClassCastException.
        return new EmailViewModel(this.repositoryProvider.get(), this.analyticsProvider.get(), (ProfileEnrollmentRepository) this.handleProvider.get());
    }
}
