package app.ctt.webview

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.retail.webview.ctt.GalmeTixFragment
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks

/** Shows the progress bar, or the loader when the page asked for it, while the page loads. */
class GalmeTixProgressObserver(private val fragment: GalmeTixFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val loader = fragment.loaderView
        if (fragment.args.shouldShowCTTLoader && loader != null) {
            loader.visibility = if (value) View.VISIBLE else View.GONE
        } else if (value) {
            fragment.progressBar?.show()
        } else {
            fragment.progressBar?.hide()
        }
    }
}

/** Loads the page of the arguments again when a queued reload runs. */
class GalmeTixLoadObserver(private val fragment: GalmeTixFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            WebViewInstrumentationCallbacks.loadUrlCalled(fragment.webView)
            fragment.webView.loadUrl(fragment.args.uri.toString())
        }
    }
}
