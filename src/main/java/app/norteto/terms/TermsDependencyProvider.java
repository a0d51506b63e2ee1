/*
 * Injection provider that builds a new NorteToTermsFragmentKey on every get call from three other
 * providers.
 */
package app.norteto.terms;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

import app.estatement.view.StatementView;

import analytics2.AnalyticsEventBus;

import javax.inject.Provider;

@Instrumented
public final class TermsDependencyProvider implements Provider<NorteToTermsFragmentKey> {
    public final Provider<NetworkLiveData> profileRepoProvider;
    public final Provider<AnalyticsEventBus> configRepoProvider;
    public final Provider<StatementView> profileServiceProvider;

    public TermsDependencyProvider(Provider<NetworkLiveData> repoProvider, Provider<AnalyticsEventBus> configRepoProvider, Provider<StatementView> profileServiceProvider) {
        this.profileRepoProvider = repoProvider;
        this.configRepoProvider = configRepoProvider;
        this.profileServiceProvider = profileServiceProvider;
    }

    @Override
    public final NorteToTermsFragmentKey get() {
        // Each delegate provider is asked once per call, in the order network live data, analytics
        // bus, statement view, matching the key's constructor order; whether instances are shared
        // depends on those providers.
        return new NorteToTermsFragmentKey(
                this.profileRepoProvider.get(),
                this.configRepoProvider.get(),
                this.profileServiceProvider.get()
        );
    }
}
