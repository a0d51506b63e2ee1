package app.auth.nav

import account.auth.AccountRepository
import analytics2.AnalyticsEventBus
import app.dranevex.DraneVexViewModel
import net.dralafen.NetworkLiveData

/** View model of the forced password reset screen reached from sign-in. */
class DraneVexPasswordViewModel(
    connectivityLiveData: NetworkLiveData,
    analyticsTracker: AnalyticsEventBus,
    accountRepository: AccountRepository
) : DraneVexViewModel(connectivityLiveData, analyticsTracker, accountRepository)
