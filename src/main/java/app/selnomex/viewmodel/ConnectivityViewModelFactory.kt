package app.selnomex.viewmodel

import analytics2.AnalyticsEventBus
import jk.b_2
import jk.e_2
import net.dralafen.NetworkLiveData

/**
 * Creates an instance of [ConnectivityViewModel]
 */
class ConnectivityViewModelFactory(
    val connectivityLiveDataProvider: e_2<NetworkLiveData>,
    val analyticsBusProvider: e_2<AnalyticsEventBus>
) : b_2<ConnectivityViewModel?> {
    /**
     * Both providers are resolved on every call, so each get builds a new view model.
     */
    override fun get(): ConnectivityViewModel {
        val connectivityLiveData = connectivityLiveDataProvider.get()
        val analyticsEventBus = analyticsBusProvider.get()
        return ConnectivityViewModel(connectivityLiveData)
    }
}
