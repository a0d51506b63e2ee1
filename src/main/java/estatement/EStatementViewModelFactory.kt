package estatement

import analytics2.AnalyticsEventBus

import inject.Provider
import inject.Provider2

import net.dralafen.NetworkLiveData

class EStatementViewModelFactory(
    val connectivityProvider: Provider2<NetworkLiveData>,
    val analyticsEventBusProvider: Provider2<AnalyticsEventBus>) : Provider<EStatementViewModel> {

        /**
         * Each call builds a new view model with the connectivity data from its provider.
         */
        override fun get(): EStatementViewModel {
            val connectivityLiveData = connectivityProvider.get()
            val analyticsEventBus = analyticsEventBusProvider.get()
            return EStatementViewModel(connectivityLiveData)

        }

}
