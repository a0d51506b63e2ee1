package app.notifyme2;

import analytics2.AnalyticsEventBus;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Creates a new NotifyMeStartViewModel on every get(). As in NotifyMeViewModelProvider,
 * alertSettingsProvider supplies the NetworkLiveData and contactProvider the AnalyticsEventBus.
 */
@Instrumented
public final class AlertSettingsViewModelProvider implements jk.b_2 {
    public final jk.e_2<NetworkLiveData> alertSettingsProvider;
    public final jk.e_2<AnalyticsEventBus> contactProvider;

    public AlertSettingsViewModelProvider(jk.e_2<NetworkLiveData> alertSettingsProvider, jk.e_2<AnalyticsEventBus> contactProvider) {
        this.alertSettingsProvider = alertSettingsProvider;
        this.contactProvider = contactProvider;
    }

    @Override
    public Object get() {
        NetworkLiveData connectivityObserver = this.alertSettingsProvider.get();
        AnalyticsEventBus analyticsEventBus = this.contactProvider.get();
        return new NotifyMeStartViewModel(connectivityObserver, analyticsEventBus);
    }
}
