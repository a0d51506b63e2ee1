package ca.renlerix.retail.landing;

import analytics2.AnalyticsEventBus;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.Provider;
import inject.ValueProvider;

import app.prefs.AppPreferences;

@Instrumented
public final class LandingViewModelProvider implements Provider {
    public final ValueProvider<AppPreferences> analyticsProvider;
    public final ValueProvider<AnalyticsEventBus> settingsProvider;
    public final ValueProvider<NetworkLiveData> repositoryProvider;

    public LandingViewModelProvider(ValueProvider<AppPreferences> provider2, ValueProvider<AnalyticsEventBus> provider22, ValueProvider<NetworkLiveData> provider23) {
        this.analyticsProvider = provider2;
        this.settingsProvider = provider22;
        this.repositoryProvider = provider23;
    }

    @Override // inject.Provider
    public final Object get() {
        // Arguments go in type order: analyticsProvider's AppPreferences, then settingsProvider's
        // AnalyticsEventBus, then repositoryProvider's NetworkLiveData.
        return new LandingViewModel(this.analyticsProvider.get(), this.settingsProvider.get(), this.repositoryProvider.get());
    }
}
