/*
 * Reports page completion. Once progress reaches 100 without a recorded error, it clears the
 * shared loading flag and sends Resume.
 */
package ca.renlerix.retail.termscondition.widget

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import eula.ScreenCommand

class WebPageChromeClient(
    private val hasError: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val onStateChange: (ScreenCommand) -> Unit
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // An error recorded earlier in the load blocks Resume, even at 100.
        if (newProgress == 100 && !hasError.value) {
            isLoading.value = false
            onStateChange(ScreenCommand.Resume)
        }
    }
}
