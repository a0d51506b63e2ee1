/*
 * Provider that builds a new PinViewModel from three injected sources each time get is called.
 */
package app.navigation2;

import app.di.account.AccountSettingsViewModelFactory;
import app.di.account.ProfileEnrollmentRepository;

import analytics2.AnalyticsEventBus;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class ProfileViewModelFactory implements Provider {
    /**
     * Each get calls get on all three sources and keeps nothing between calls, so every call
     * yields a distinct PinViewModel.
     */
    public final Provider<NetworkLiveData> repositoryProvider;
    public final Provider<AnalyticsEventBus> profileProvider;
    public final AccountSettingsViewModelFactory analyticsProvider;

    /**
     * Raw Provider arguments are stored in typed fields without checks; a provider that yields the
     * wrong type fails only when get is called.
     */
    public ProfileViewModelFactory(Provider repositoryProvider, Provider profileProvider, AccountSettingsViewModelFactory analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.profileProvider = profileProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the PinViewModel constructor. The third value must be a
        // ProfileEnrollmentRepository, or the cast throws.
        return new PinViewModel(this.repositoryProvider.get(), this.profileProvider.get(), (ProfileEnrollmentRepository) this.analyticsProvider.get());
    }
}
