package app.dorsato

import analytics2.AnalyticsEventBus

import app.connectivity.BaseViewModel

import net.dralafen.NetworkLiveData

/**
 * Passes connectivity state to BaseViewModel and exposes the analytics bus to callers.
 */
internal class ConnectivityViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus
) :
    BaseViewModel(connectivityLiveData)
