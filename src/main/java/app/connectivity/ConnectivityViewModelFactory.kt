package app.connectivity

import com.newrelic.agent.android.instrumentation.Instrumented
import jk.b_2
import jk.e_2
import net.dralafen.NetworkLiveData

@Instrumented
class ConnectivityViewModelFactory(
    val connectivityLiveDataProvider: e_2<NetworkLiveData>
) : b_2<ConnectivityViewModel> {
    /**
     * Builds a new view model on every call and reads the provider each time.
     */
    override fun get(): ConnectivityViewModel {
        return ConnectivityViewModel(
            connectivityLiveDataProvider.get()
        )
    }
}
