/*
 * View model over network live data; analyticsEventBus is set after construction, and reading it
 * unset throws.
 */
package app.connectivity.di

import app.connectivity.BaseViewModel
import analytics2.AnalyticsEventBus
import net.dralafen.NetworkLiveData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConnectivityViewModel(
    connectivityLiveData: NetworkLiveData
) : BaseViewModel(connectivityLiveData) {

    lateinit var analyticsEventBus: AnalyticsEventBus
}
