/*
 * Dagger factory that takes the connectivity LiveData from its provider on each get and builds a
 * new view model from it.
 */
package app.selnomex.viewmodel

import analytics2.AnalyticsEventBus
import dagger.internal.Factory
import javax.inject.Provider
import net.dralafen.NetworkLiveData

/**
 * Creates an instance of [ConnectivityViewModel]
 */
class ConnectivityViewModelFactory(
    val connectivityLiveDataProvider: Provider<NetworkLiveData>,
    val analyticsBusProvider: Provider<AnalyticsEventBus>
) : Factory<ConnectivityViewModel?> {
    override fun get(): ConnectivityViewModel {
        val connectivityLiveData = connectivityLiveDataProvider.get()
        val analyticsEventBus = analyticsBusProvider.get()
        return ConnectivityViewModel(connectivityLiveData)
    }
}
