/*
 * Connectivity view model that passes the network live data it is given straight to its base class
 * constructor.
 */
package app.connectivity

import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

@Instrumented
class ConnectivityViewModel(connectivityLiveData: NetworkLiveData) :
    BaseViewModel(connectivityLiveData)
