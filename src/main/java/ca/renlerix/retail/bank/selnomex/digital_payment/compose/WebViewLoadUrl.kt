/*
 * AndroidView update step: it tells the New Relic WebView instrumentation that a load is
 * happening, then loads the fixed URL.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import android.webkit.WebView
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks

class WebViewLoadUrl(val url: String) : Function1<WebView, Unit> {
    override fun invoke(it: WebView) {
        WebViewInstrumentationCallbacks.loadUrlCalled(it)
        it.loadUrl(url)
    }
}
