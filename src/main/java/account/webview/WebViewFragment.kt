/*
 * Shows a web page in a WebView inflated from WebLottieAltBinding, with a Lottie loader that
 * appears when LoadingWebViewClient is attached and hides when a page finishes. The binding is
 * created in onCreateView, then configured and loaded in onViewCreated. It is paused and resumed
 * along with the fragment and released in onDestroyView. Because it is lateinit, using it before
 * onCreateView throws.
 */
package account.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.base.BaseNavFragment
import app.util2.WebViewUtils
import app.elvaren.WebLottieAltBinding
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
open class WebViewFragment : BaseNavFragment<WebViewModel>(WebViewModel::class.java) {

    lateinit var binding: WebLottieAltBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebLottieAltBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the WebView before the superclass tears the view down, while binding still
        // refers to it.
        WebViewUtils.release(binding.webView)
        super.onDestroyView()
    }

    override fun onPause() {
        // The WebView is paused before super and resumed after it, so it runs only while the
        // fragment itself is active.
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.apply {
            WebViewUtils.setUp(this)
            webChromeClient = WebChromeClient()
            webViewClient = LoadingWebViewClient(binding.loader)
            settings.apply {
                domStorageEnabled = true
                databaseEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            isVerticalScrollBarEnabled = true

            // The URL is the standalone store locator string followed by the device string,
            // formatted with "fr".
            val url = buildString {
                append(getString(R.string.store_locator_standalone_url))
                append(getString(R.string.store_locator_device, "fr"))
            }
            loadUrl(url)
        }
    }

    @Instrumented
    class LoadingWebViewClient(private val loader: CTCLottieLoaderView) : WebViewClient() {
        /**
         * Showing the loader when the client is built means it appears as soon as onViewCreated
         * installs the client, before loadUrl starts.
         */
        init {
            loader.visibility = View.VISIBLE
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Loads every link in this same WebView and returns true to mark the navigation as
            // handled.
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            loader.visibility = View.GONE
        }
    }
}
