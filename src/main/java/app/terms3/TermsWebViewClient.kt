/*
 * Keeps navigation inside the terms WebView and hides the fragment's loader once a page finishes.
 * It reads the fragment's binding, so binding must be set before the first page loads.
 */
package app.terms3

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TermsWebViewClient(val fragment: TermsFragment) : WebViewClient() {
    /**
     * Loads every requested URL in this same WebView.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = true.also {
        view?.loadUrl(url!!)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.binding.loader.isVisible = false
    }
}
