/*
 * A view model that only passes network-connectivity live data to BaseViewModel.
 */
package estatement

import app.connectivity.BaseViewModel

import net.dralafen.NetworkLiveData

class EStatementViewModel(
    connectivityLiveData: NetworkLiveData) :
    BaseViewModel(connectivityLiveData)
