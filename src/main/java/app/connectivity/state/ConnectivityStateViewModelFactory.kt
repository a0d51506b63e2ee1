/*
 * Provider that builds a new ConnectivityStateViewModel on each get from the network live data
 * provider.
 */
package app.connectivity.state

import analytics2.AnalyticsEventBus
import app.injection.ProviderFactory
import javax.inject.Provider
import net.dralafen.NetworkLiveData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConnectivityStateViewModelFactory(
    private val sideEffectProvider: ProviderFactory,
    private val connectivityLiveDataProvider: Provider<NetworkLiveData>,
    private val analyticsEventBusProvider: Provider<AnalyticsEventBus>
) :
    Provider<ConnectivityStateViewModel> {

    override fun get(): ConnectivityStateViewModel {
        val connectivityLiveData = connectivityLiveDataProvider.get()
        // The analytics bus and sideEffectProvider are requested in this order after the network
        // data, but neither result is passed to the view model.
        analyticsEventBusProvider.get()
        sideEffectProvider.get()
        return ConnectivityStateViewModel(
            connectivityLiveData = connectivityLiveData
        )
    }

}
