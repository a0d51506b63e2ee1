/*
 * Turns a reconnect into a one-shot reload signal. addOfflineTask drops the state to false and
 * queues a "reload_page" task in the base class's offline queue. When that task runs, it emits
 * true, which the fragment collects and resets to false.
 */
package ca.renlerix.retail.common.presentation.webview

import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import app.connectivity.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.dralafen.NetworkLiveData

@Instrumented
class CtcWebViewViewModel(connectivityLiveData: NetworkLiveData) : BaseViewModel(connectivityLiveData) {

    val connectivityState = MutableStateFlow(false)
    val connectivityFlow = connectivityState.asStateFlow()

    fun addOfflineTask() {
        connectivityState.value = false
        addToOfflineQueue("reload_page") {
            viewModelScope.launch {
                connectivityState.emit(true)
            }
        }
    }

}
