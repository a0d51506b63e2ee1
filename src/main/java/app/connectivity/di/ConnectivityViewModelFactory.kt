/*
 * Provider that builds a new ConnectivityViewModel on each get, taking the network live data and
 * the analytics bus from their own providers.
 */
package app.connectivity.di

import analytics2.AnalyticsEventBus
import javax.inject.Provider
import net.dralafen.NetworkLiveData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConnectivityViewModelFactory(
    private val connectivityLiveDataProvider: Provider<NetworkLiveData>,
    private val analyticsEventBusProvider: Provider<AnalyticsEventBus>
) :
    Provider<ConnectivityViewModel> {

    override fun get(): ConnectivityViewModel {
        val connectivityLiveData = connectivityLiveDataProvider.get()
        val analyticsEventBus = analyticsEventBusProvider.get()
        return ConnectivityViewModel(
            connectivityLiveData
        ).apply {
            this.analyticsEventBus = analyticsEventBus
        }
    }
}
