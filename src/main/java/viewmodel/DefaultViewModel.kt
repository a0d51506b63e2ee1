package viewmodel

import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData

/**
 * View model of a screen that keeps no state of its own.
 */
class DefaultViewModel(connectivityLiveData: NetworkLiveData?) : BaseViewModel(connectivityLiveData)
