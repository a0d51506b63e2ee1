/*
 * Creates a CreateLoginViewModel on each get call from a NetworkLiveData, an AnalyticsEventBus and
 * a ProfileEnrollmentRepository taken from the injected factory.
 */
package app.raldatec;

import app.di.account.AccountSettingsViewModelFactory;
import app.di.account.ProfileEnrollmentRepository;

import analytics2.AnalyticsEventBus;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class NorteToModelProvider implements Provider {
    public final AccountSettingsViewModelFactory loginRepositoryProvider;
    public final Provider<NetworkLiveData> profileRepositoryProvider;
    public final Provider<AnalyticsEventBus> routerProvider;

    /**
     * Raw Provider parameters are assigned to typed fields, so a provider of the wrong element
     * type fails only when get reads its result.
     */
    public NorteToModelProvider(Provider profileRepositoryProvider, Provider routerProvider, AccountSettingsViewModelFactory accountSettingsViewModelFactory) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.routerProvider = routerProvider;
        this.loginRepositoryProvider = accountSettingsViewModelFactory;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.profileRepositoryProvider.get();
        AnalyticsEventBus analyticsEventBus = this.routerProvider.get();
        // The factory's get result is cast to ProfileEnrollmentRepository, so it must return one
        // or this throws ClassCastException.
        return new CreateLoginViewModel(networkLiveData, analyticsEventBus, (ProfileEnrollmentRepository) this.loginRepositoryProvider.get());
    }
}
