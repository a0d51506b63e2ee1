/*
 * Publishes whether the device has a usable network as a LiveData Boolean. While observed, it
 * reads the current network once, then follows default-network callbacks, remembering the handle
 * of the network it last reported as up so a loss of some other network is ignored.
 */
package net.dralafen

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import javax.inject.Inject

class NetworkLiveData @Inject constructor(app: Application) : LiveData<Boolean>() {
    private val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var activeNetworkHandle: Long = 0
    private var initialized: Boolean = false

    override fun onActive() {
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // A missing network or missing capabilities both yield false here.
        val hasInternet = capabilities?.run {
            hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } == true
        postValue(hasInternet)
        if (hasInternet && activeNetwork != null) {
            activeNetworkHandle = activeNetwork.networkHandle
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(network)
            // Unlike onActive, this checks transport type, not the internet capability; other
            // transports post nothing.
            val hasNetworkConnection = when {
                networkCapabilities == null -> false
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                else -> false
            }
            if (hasNetworkConnection) {
                activeNetworkHandle = network.networkHandle
                postValue(hasNetworkConnection)
            }
        }

        override fun onLost(network: Network) {
            // Handles differ per network, so losing a network other than the remembered one leaves
            // the value as it is.
            if (activeNetworkHandle == network.networkHandle) {
                postValue(false)
            }
        }
    }

    override fun setValue(value: Boolean?) {
        // postValue ends in setValue on the main thread, so this filter covers both paths; it
        // passes a first null or any change, so equal consecutive values don't re-notify
        // observers.
        if (!initialized && value == null || value != getValue()) {
            initialized = true
            super.setValue(value)
        }
    }
}
