/*
 * Dagger factory that builds a new NotifyMeStartViewModel on each get call, pulling a
 * NetworkLiveData from alertSettingsProvider and an AnalyticsEventBus from contactProvider at that
 * moment rather than at construction.
 */
package app.notifyme2;

import analytics2.AnalyticsEventBus;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AlertSettingsViewModelProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<NetworkLiveData> alertSettingsProvider;
    public final javax.inject.Provider<AnalyticsEventBus> contactProvider;

    public AlertSettingsViewModelProvider(javax.inject.Provider<NetworkLiveData> alertSettingsProvider, javax.inject.Provider<AnalyticsEventBus> contactProvider) {
        this.alertSettingsProvider = alertSettingsProvider;
        this.contactProvider = contactProvider;
    }

    @Override
    public Object get() {
        // Both providers are asked again on every get, so their own scoping decides whether
        // instances are shared.
        NetworkLiveData connectivityObserver = this.alertSettingsProvider.get();
        AnalyticsEventBus analyticsEventBus = this.contactProvider.get();
        return new NotifyMeStartViewModel(connectivityObserver, analyticsEventBus);
    }
}
