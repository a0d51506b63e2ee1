/*
 * Dagger factory that builds a new ConnectivityViewModel on each get call, asking the provider for
 * the network live data every time rather than holding one instance.
 */
package app.connectivity


import dagger.internal.Factory
import javax.inject.Provider
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

@Instrumented
class ConnectivityViewModelFactory(
    val connectivityLiveDataProvider: Provider<NetworkLiveData>
) : Factory<ConnectivityViewModel> {
    override fun get(): ConnectivityViewModel {
        return ConnectivityViewModel(
            connectivityLiveDataProvider.get()
        )
    }
}
