package instore

import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData

/**
 * View model of the in-store screen; the screen keeps no state of its own.
 */
class InStoreViewModel(connectivityLiveData: NetworkLiveData?) : BaseViewModel(connectivityLiveData)
