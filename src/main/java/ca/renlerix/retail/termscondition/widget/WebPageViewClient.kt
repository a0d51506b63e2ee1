/*
 * Tracks page-load lifecycle on the shared flags. A page start resets loading and error, and a
 * main-frame error marks failure and sends Start.
 */
package ca.renlerix.retail.termscondition.widget

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import eula.ScreenCommand

class WebPageViewClient(
    private val isLoading: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val onStateChange: (ScreenCommand) -> Unit
) : WebViewClient() {

    /**
     * Clearing hasError here lets a new load, such as a reload, recover after an earlier failure.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        isLoading.value = true
        hasError.value = false
    }

    /**
     * Only an error on the main document marks the whole page failed; sub-resource errors are ignored.
     */
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // A null request is treated as a main-frame error.
        if (request != null && !request.isForMainFrame) return
        isLoading.value = false
        hasError.value = true
        // Start is the same command that TermsWebPage sends when it finds hasError set.
        onStateChange(ScreenCommand.Start)
    }
}
