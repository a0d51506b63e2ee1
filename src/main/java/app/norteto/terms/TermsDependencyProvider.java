package app.norteto.terms;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

import app.estatement.view.StatementView;

import analytics2.AnalyticsEventBus;

import inject.InstanceProvider;
import javax.inject.Provider;

@Instrumented
public final class TermsDependencyProvider implements Provider {
    public final InstanceProvider<NetworkLiveData> profileRepoProvider;
    public final InstanceProvider<AnalyticsEventBus> configRepoProvider;
    public final InstanceProvider<StatementView> profileServiceProvider;

    public TermsDependencyProvider(InstanceProvider<NetworkLiveData> repoProvider, InstanceProvider<AnalyticsEventBus> configRepoProvider, InstanceProvider<StatementView> profileServiceProvider) {
        this.profileRepoProvider = repoProvider;
        this.configRepoProvider = configRepoProvider;
        this.profileServiceProvider = profileServiceProvider;
    }

    @Override
    public final Object get() {
        // Builds a new key on every call, reading each dependency at that moment; the argument
        // order must match the constructor's parameters.
        return new NorteToTermsFragmentKey(
                (NetworkLiveData) this.profileRepoProvider.get(),
                (AnalyticsEventBus) this.configRepoProvider.get(),
                (StatementView) this.profileServiceProvider.get()
        );
    }
}
