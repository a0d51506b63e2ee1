/*
 * Serves as AndroidView's update callback, loading the stored URL into the given WebView.
 */
package ca.renlerix.retail.termscondition.widget

import android.webkit.WebView

class WebViewUrlLoader(
    val url: String
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.loadUrl(url)
    }
}
