/*
 * Loads the URI from the navigation arguments into a WebView with JavaScript, DOM storage and
 * database storage turned on, and passes args.title to the toolbar. BannerWebViewClient hands tel
 * and mailto links to other apps and tracks the main frame's error code for each load. It posts
 * loading state to the loading LiveData that loadingObserver watches, but on a host lookup failure
 * it calls viewModel.enqueueReloadPage instead, whose reloadSignal eventObserver watches.
 * Observers are attached in onViewCreated and come off in onDestroyView before the WebView is
 * released.
 */
package ca.renlerix.retail.webview.ctt

import app.ui.base.BaseNavFragment
import app.webview.WebViewBinding
import logging.AppLogger
import app.util2.WebViewUtils
import app.ctt.webview.BannerEventObserver
import app.ctt.webview.BannerLoadingObserver
import app.ctt.webview.GalmeTixBannerFragmentArgs
import app.ctt.webview.OfflineReloadTask

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.MutableLiveData

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar

/**
 * Web view that displays banner pages.
 * @see OfflineReloadTask
 */
@SuppressLint("ValidFragment")
class GalmeTixBannerFragment : BaseNavFragment<OfflineReloadTask>(OfflineReloadTask::class.java) {

    private var argsCache: GalmeTixBannerFragmentArgs? = null
    /**
     * Parsed once from requireArguments and cached; it throws if the fragment has no arguments.
     */
    val args: GalmeTixBannerFragmentArgs
        get() {
            if (argsCache == null) {
                argsCache = GalmeTixBannerFragmentArgs.fromBundle(requireArguments())
            }
            return argsCache!!
        }

    /**
     * Assigned in onCreateView; later lifecycle methods and the client's onPageFinished rely on
     * it.
     */
    lateinit var binding: WebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WebViewBinding.inflate(inflater, container)
        return binding.root
    }

    private val loadingObserver = BannerLoadingObserver(this)

    /**
     * postValue delivers on the main thread later, and only the last of several pending values
     * reaches observers.
     */
    private val loading = MutableLiveData<Boolean>()

    internal inner class BannerWebViewClient : WebViewClient() {

        // Reset to 0 when each page starts; only ERROR_HOST_LOOKUP here changes what
        // onPageFinished does.
        private var errorCode: Int = 0

        private fun launchExternal(intent: Intent) {
            // startActivity would throw if no activity matches, so that case is only logged.
            val activities = requireContext().packageManager.queryIntentActivities(intent, 0)
            if (activities.isEmpty()) {
                AppLogger.w("There is no application that can handle this action: %s", intent.action)
            } else {
                startActivity(intent)
            }
        }

        // Returning true keeps tel and mailto URIs out of the WebView and hands them to other
        // apps; other schemes, or no scheme, return false and load in the WebView.
        private fun handleSpecialScheme(uri: Uri): Boolean {
            if (TextUtils.equals(uri.scheme, "tel")) {
                launchExternal(Intent(Intent.ACTION_VIEW, uri))
                return true
            }
            if (TextUtils.equals(uri.scheme, "mailto")) {
                launchExternal(Intent(Intent.ACTION_SENDTO, uri))
                return true
            }
            return false
        }

        // Used by platforms older than the request overload; both overloads go through
        // handleSpecialScheme.
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleSpecialScheme(Uri.parse(url))
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return handleSpecialScheme(request.url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            errorCode = 0
            loading.postValue(true)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            // Subresource failures are ignored, so a failed image or script cannot make a page
            // that loaded count as a host lookup failure.
            if (request.isForMainFrame) {
                errorCode = error.errorCode
            }
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // No main-frame flag is available here, so every code is recorded.
            this.errorCode = errorCode
        }

        // A host lookup failure swaps the error page for about:blank and queues a reload instead
        // of calling loading.postValue(false). Finishing on about:blank queues nothing.
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                if (!TextUtils.equals("about:blank", url)) {
                    val webView = binding.webView
                    webView.loadUrl("about:blank")
                    viewModel.enqueueReloadPage()
                }
            } else {
                loading.postValue(false)
            }
        }
    }

    val eventObserver = BannerEventObserver(this)

    @SuppressLint("RestrictedApi")
    override fun onDestroyView() {
        loading.removeObserver(loadingObserver)
        viewModel.reloadSignal.removeObserver(eventObserver)
        WebViewUtils.release(binding.webView)
        super.onDestroyView()
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The start state is fixed here instead of toggled: the progress bar is hidden and
        // loaderView is shown before loadUrl runs.
        binding.progressBar.visibility = View.GONE
        binding.loaderView.visibility = View.VISIBLE
        val url = args.uri
        val webView = binding.webView
        WebViewUtils.setUp(webView)
        webView.webChromeClient = WebChromeClient()
        // Installed before loadUrl so that the callbacks of the first load reach this client.
        webView.webViewClient = BannerWebViewClient()
        val settings: WebSettings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        webView.loadUrl(url.toString())
        val toolbarView = view.findViewById<MainScreenCenteredToolbar>(R.id.toolbar)
        // args.title goes to setTitle as is, with no getString lookup.
        toolbarView.setTitle(args.title)
        // An observer added now still receives the latest value posted earlier, because LiveData
        // delivers it once the observer becomes active.
        loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.reloadSignal.observe(viewLifecycleOwner, eventObserver)
    }
}
