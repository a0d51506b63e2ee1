/*
 * Extends BaseViewModel with the network live data and exposes the analytics bus as a Java field.
 */
package app.dorsato

import analytics2.AnalyticsEventBus

import app.connectivity.BaseViewModel

import net.dralafen.NetworkLiveData

class ConnectivityViewModel(
    connectivityLiveData: NetworkLiveData,
    @JvmField val analyticsBus: AnalyticsEventBus
) :
    BaseViewModel(connectivityLiveData)
