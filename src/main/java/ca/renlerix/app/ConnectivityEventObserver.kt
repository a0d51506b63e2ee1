package ca.renlerix.app

import androidx.lifecycle.Observer

/**
 * Runs the main view model's queued offline work as soon as the network is back.
 */
class ConnectivityEventObserver(private val activity: TriangleMainActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.mainViewModel.flushOfflineQueue()
    }
}
