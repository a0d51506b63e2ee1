/*
 * Builds a new ConnectivityViewModel on each get call, taking its NetworkLiveData from the
 * injected provider at that moment.
 */
package bank.pin

import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Provider
import net.dralafen.NetworkLiveData

@Instrumented
class ConnectivityViewModelFactory(
    val connectivityLiveDataProvider: Provider<NetworkLiveData>,
) : Provider<ConnectivityViewModel> {
    override fun get(): ConnectivityViewModel {
        return ConnectivityViewModel(connectivityLiveDataProvider.get())
    }
}
