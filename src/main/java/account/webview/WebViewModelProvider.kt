/*
 * Dagger factory that builds a new WebViewModel on each get() call. It takes the network LiveData
 * from its provider every time.
 */
package account.webview


import dagger.internal.Factory
import javax.inject.Provider
import analytics2.AnalyticsEventBus
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData
/**
 * Provider for the WebViewModel
 */
@Instrumented
class WebViewModelProvider(
    private val connectivityProvider: Provider<NetworkLiveData>,
    private val analyticsProvider: Provider<AnalyticsEventBus>
) : Factory<WebViewModel> {

    override fun get(): WebViewModel {
        val connectivityLiveData = connectivityProvider.get()
        analyticsProvider.get()
        return WebViewModel(connectivityLiveData)
    }
}
