/*
 * View model that only forwards network live data to BaseViewModel and adds nothing else.
 */
package app.connectivity.state

import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConnectivityStateViewModel(
    connectivityLiveData: NetworkLiveData,
) : BaseViewModel(connectivityLiveData)
