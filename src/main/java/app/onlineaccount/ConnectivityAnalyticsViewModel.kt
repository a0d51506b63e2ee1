/*
 * A BaseViewModel that passes the connectivity LiveData to its parent and exposes the given
 * analytics bus for screens that post events.
 */
package app.onlineaccount

import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

@Instrumented
class ConnectivityAnalyticsViewModel(
    connectivityliveData: NetworkLiveData,
    analyticsEventBus: AnalyticsEventBus
) : BaseViewModel(connectivityliveData) {
    val analyticsBus: AnalyticsEventBus = analyticsEventBus
}
