package app.gartaza

import analytics2.AnalyticsEventBus
import app.brilanix.PaymentPromisesApi
import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData

/** View model of the accepted collection offer screen: its analytics and the payment-promises client. */
class GartaZaViewModel(
    connectivityData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val brilaNixNetworkClient: PaymentPromisesApi
) : BaseViewModel(connectivityData)
