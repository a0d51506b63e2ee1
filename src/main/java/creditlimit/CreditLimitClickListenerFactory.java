package creditlimit;

import analytics2.AnalyticsEventBus;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import jk.e_2;

/**
 * get() builds a CreditLimitSuccessViewModel, not a click listener.
 */
@Instrumented
public final class CreditLimitClickListenerFactory implements jk.b_2 {
    public final e_2<NetworkLiveData> firstDependency;
    public final e_2<AnalyticsEventBus> secondDependency;

    /**
     * Argument order matters: the network data comes first and the analytics bus second, matching
     * the view model constructor.
     */
    public CreditLimitClickListenerFactory(e_2<NetworkLiveData> networkLiveDataProvider, e_2<AnalyticsEventBus> analyticsEventBusProvider) {
        this.firstDependency = networkLiveDataProvider;
        this.secondDependency = analyticsEventBusProvider;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.firstDependency.get();
        AnalyticsEventBus analyticsEventBus = this.secondDependency.get();
        // A new view model is built on every call.
        return new CreditLimitSuccessViewModel(networkLiveData, analyticsEventBus);
    }
}
