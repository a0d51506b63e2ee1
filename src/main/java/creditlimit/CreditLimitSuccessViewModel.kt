package creditlimit

import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData

/** The credit limit increase's last step: it only reports the screen's events. */
class CreditLimitSuccessViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsTracker: AnalyticsEventBus
) : BaseViewModel(connectivityLiveData)
