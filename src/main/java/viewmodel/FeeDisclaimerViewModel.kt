package viewmodel

import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData

/**
 * View model of the fee disclaimer screen, which only shows the text it is given.
 */
class FeeDisclaimerViewModel(connectivityLiveData: NetworkLiveData?) : BaseViewModel(connectivityLiveData)
