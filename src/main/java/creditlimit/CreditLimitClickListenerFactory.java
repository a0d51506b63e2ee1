/*
 * Dagger factory that builds a new CreditLimitSuccessViewModel on each get from network live data
 * and an analytics event bus.
 */
package creditlimit;

import analytics2.AnalyticsEventBus;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class CreditLimitClickListenerFactory implements dagger.internal.Factory {
    /**
     * Supplies the network live data, which get fetches first.
     */
    public final Provider<NetworkLiveData> firstDependency;
    public final Provider<AnalyticsEventBus> secondDependency;

    public CreditLimitClickListenerFactory(Provider<NetworkLiveData> networkLiveDataProvider, Provider<AnalyticsEventBus> analyticsEventBusProvider) {
        this.firstDependency = networkLiveDataProvider;
        this.secondDependency = analyticsEventBusProvider;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.firstDependency.get();
        AnalyticsEventBus analyticsEventBus = this.secondDependency.get();
        // A fresh view model is built on every call; nothing is cached between gets.
        return new CreditLimitSuccessViewModel(networkLiveData, analyticsEventBus);
    }
}
