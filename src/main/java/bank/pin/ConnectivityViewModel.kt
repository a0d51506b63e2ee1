/*
 * A view model whose only state is what BaseViewModel builds from the connectivity LiveData.
 */
package bank.pin

import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConnectivityViewModel(connectivityLiveData: NetworkLiveData) : BaseViewModel(connectivityLiveData)
