/*
 * BaseViewModel subclass that adds only a public analytics event bus and passes connectivity data
 * up.
 */
package app.notifyme

import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData

class NorteToViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus
) : BaseViewModel(connectivityLiveData)
