/*
 * View model that passes the network LiveData to BaseViewModel and exposes an AnalyticsEventBus to
 * its users, with no logic of its own.
 */
package app.wallet

import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

@Instrumented
class ConnectivityAnalyticsViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus
) : BaseViewModel(connectivityLiveData)
