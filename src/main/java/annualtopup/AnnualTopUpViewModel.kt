package annualtopup

import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData

/** The annual top-up screen's view model: the connection state and the analytics bus. */
class AnnualTopUpViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus
) : BaseViewModel(connectivityLiveData)
