/*
 * Hides TermsFragment's loader when any page finishes. Every link stays in this WebView, because
 * the client loads it here and returns true. It reads fragment.binding, which onCreateView sets.
 */
package app.terms2

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TermsWebViewClient(private val fragment: TermsFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.binding.loader.visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        view?.apply {
            loadUrl(url.toString())
        }
        return true
    }
}
