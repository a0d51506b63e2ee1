/*
 * BaseViewModel subclass whose only addition is a public analytics event bus.
 */
package app.norteto

import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData

class EnrolInfoViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus
) : BaseViewModel(connectivityLiveData)
