/*
 * View model that only passes the network LiveData to its base class.
 */
package app.selnomex.viewmodel

import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData

class ConnectivityViewModel(connectivityLiveData: NetworkLiveData) : BaseViewModel(connectivityLiveData)
