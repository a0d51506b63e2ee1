/*
 * Creates the WebView for AndroidView, publishes it to shared state, attaches both clients to the
 * same flags, enables JavaScript and starts loading the URL.
 */
package ca.renlerix.retail.termscondition.widget

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import eula.ScreenCommand

class WebViewFactory(
    private val url: String,
    private val webViewState: MutableState<WebView?>,
    private val onStateChange: (ScreenCommand) -> Unit,
    private val hasError: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            // Storing the view lets TermsWebPage call reload on it when it receives Pause.
            webViewState.value = this
            // The two clients take the flags in opposite parameter order, so the arguments are
            // swapped here to match.
            webChromeClient = WebPageChromeClient(hasError, isLoading, onStateChange)
            webViewClient = WebPageViewClient(isLoading, hasError, onStateChange)
            settings.javaScriptEnabled = true
            loadUrl(url)
        }
    }

}
