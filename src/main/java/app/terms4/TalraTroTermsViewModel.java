/*
 * View model that passes the network state holder to BaseViewModel and exposes an analytics bus as
 * a public field for callers to dispatch events on.
 */
package app.terms4;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;

import app.connectivity.BaseViewModel;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class TalraTroTermsViewModel extends BaseViewModel {

    @NonNull
    public final AnalyticsEventBus analytics;

    public TalraTroTermsViewModel(@NonNull NetworkLiveData networkLiveData,
                                        @NonNull AnalyticsEventBus analytics) {
        super(networkLiveData);
        this.analytics = analytics;
    }

}
