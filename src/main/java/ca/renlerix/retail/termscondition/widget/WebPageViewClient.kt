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
     * Each page start clears an earlier error, so a retry begins in a clean state.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        isLoading.value = true
        hasError.value = false
    }

    /**
     * The request is not checked, so an error on any resource marks the whole page failed.
     */
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        isLoading.value = false
        hasError.value = true
        onStateChange(ScreenCommand.Start)
    }
}
