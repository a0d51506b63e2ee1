/*
 * Builds a new LandingViewModel each time get is called, pulling one AppPreferences, one
 * AnalyticsEventBus and one NetworkLiveData from the injected providers in that order.
 */
package ca.renlerix.retail.landing;


import javax.inject.Provider;
import analytics2.AnalyticsEventBus;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.prefs.AppPreferences;

@Instrumented
public final class LandingViewModelProvider implements Provider {
    /**
     * Supplies the AppPreferences, the first LandingViewModel constructor argument; the field
     * names do not match their types.
     */
    public final Provider<AppPreferences> analyticsProvider;
    public final Provider<AnalyticsEventBus> settingsProvider;
    public final Provider<NetworkLiveData> repositoryProvider;

    public LandingViewModelProvider(Provider<AppPreferences> provider2, Provider<AnalyticsEventBus> provider22, Provider<NetworkLiveData> provider23) {
        this.analyticsProvider = provider2;
        this.settingsProvider = provider22;
        this.repositoryProvider = provider23;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Nothing is cached, so two calls give two separate view models; argument order must match
        // the LandingViewModel constructor.
        return new LandingViewModel(this.analyticsProvider.get(), this.settingsProvider.get(), this.repositoryProvider.get());
    }
}
