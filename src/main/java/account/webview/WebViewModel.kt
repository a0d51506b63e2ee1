package account.webview

import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData
import app.connectivity.BaseViewModel

/**
 * View model impl for the WebView use case
 */
@Instrumented
class WebViewModel(connectivityLiveData: NetworkLiveData) : BaseViewModel(connectivityLiveData)
