/*
 * Supplies a new EStatementViewModel on each get() call. It builds the view model from the
 * NetworkLiveData that connectivityProvider returns at that moment.
 */
package estatement


import javax.inject.Provider
import analytics2.AnalyticsEventBus

import net.dralafen.NetworkLiveData

class EStatementViewModelFactory(
    val connectivityProvider: Provider<NetworkLiveData>,
    val analyticsEventBusProvider: Provider<AnalyticsEventBus>) : Provider<EStatementViewModel> {

        override fun get(): EStatementViewModel {
            val connectivityLiveData = connectivityProvider.get()
            val analyticsEventBus = analyticsEventBusProvider.get()
            return EStatementViewModel(connectivityLiveData)

        }

}
