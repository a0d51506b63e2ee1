/*
 * Keeps a Compose loading flag in step with the WebView. The flag is true when a page starts and
 * false when it finishes, so composables reading it recompose.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class LoadingWebViewClient(val isLoading: MutableState<Boolean>) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        isLoading.value = false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        isLoading.value = true
    }
}
