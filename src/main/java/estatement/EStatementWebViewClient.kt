/*
 * Handles page events for the e-statement WebView. It hides the fragment's loader when a page
 * finishes and loads every requested link inside the same WebView.
 */
package estatement

import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.view.isVisible

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks

@Instrumented
class EStatementWebViewClient(val fragment: EStatementFragment) :
    WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // This reaches into the fragment's binding, so the fragment's view must still exist when
        // the page finishes.
        fragment.binding.loader.isVisible = false

    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (view != null) {
            WebViewInstrumentationCallbacks.loadUrlCalled(view)
            view.loadUrl(url!!)
        }
        return true
    }

}
