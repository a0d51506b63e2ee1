package app.util2

import android.webkit.WebView

/**
 * The set-up every web page of the app shares, and the clean-up when its screen goes away.
 */
object WebViewUtils {

    /** Turns on what the app's web pages need: JavaScript and DOM storage. */
    @JvmStatic
    fun setUp(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }

    /** Stops the page and frees the web view; it is not used again. */
    @JvmStatic
    fun release(webView: WebView) {
        webView.stopLoading()
        webView.removeAllViews()
        webView.destroy()
    }
}
