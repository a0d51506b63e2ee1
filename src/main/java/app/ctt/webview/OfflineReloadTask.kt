package app.ctt.webview

import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData

/** The web page screens' view model: a page that failed offline is reloaded once the connection is back. */
class OfflineReloadTask(connectivityLiveData: NetworkLiveData) : BaseViewModel(connectivityLiveData) {

    /** Set to true when a queued reload runs. */
    @JvmField
    val reloadSignal = MutableLiveData<Boolean>()

    fun enqueueReloadPage() {
        addToOfflineQueue("reload_page") { reloadSignal.postValue(true) }
    }
}
