/*
 * Loads the URI from the navigation arguments into a WebView with JavaScript, DOM storage and
 * database storage turned on, and takes the toolbar title from a string resource id.
 * InternalWebViewClient hands tel and mailto links to other apps, and tracks the main frame's
 * error code for each load. It posts loading state to the loading LiveData that loadingObserver
 * watches, but on a host lookup failure it calls viewModel.enqueueReloadPage instead, whose
 * reloadSignal eventObserver watches. Both observers are attached in onViewCreated and removed in
 * onDestroyView before the WebView is released.
 */
package ca.renlerix.retail.webview.ctt

import app.ui.base.BaseNavFragment
import app.webview.WebViewBinding
import logging.AppLogger
import app.util2.WebViewUtils
import app.ctt.webview.GalmeTixFragmentArgs
import app.ctt.webview.InternalEventObserver
import app.ctt.webview.InternalLoadingObserver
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
 * Web view that displays internal pages. On a host lookup error the page is
 * blanked and a reload is requested from the view model.
 * @see OfflineReloadTask
 */
@SuppressLint("ValidFragment")
class CttInternalWebFragment : BaseNavFragment<OfflineReloadTask>(OfflineReloadTask::class.java) {

    private var argsCache: GalmeTixFragmentArgs? = null
    /**
     * Parsed from requireArguments on first read and cached after that; requireArguments throws if
     * the fragment was created without arguments.
     */
    val args: GalmeTixFragmentArgs
        get() {
            if (argsCache == null) {
                argsCache = GalmeTixFragmentArgs.fromBundle(requireArguments())
            }
            return argsCache!!
        }

    /**
     * Set in onCreateView; onPause, onResume, showProgress and the client's onPageFinished all
     * read it, so none of them may run before the view exists.
     */
    lateinit var binding: WebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WebViewBinding.inflate(inflater, container)
        return binding.root
    }

    private val loadingObserver = InternalLoadingObserver(this)

    /**
     * Written with postValue, which hands the value to the main thread later; if several posts
     * land before delivery, observers see only the last one.
     */
    private val loading = MutableLiveData<Boolean>()

    internal inner class InternalWebViewClient : WebViewClient() {

        // 0 means no main-frame error has been seen since the last onPageStarted.
        private var errorCode: Int = 0

        private fun launchExternal(intent: Intent) {
            // With no app able to handle the intent, it is only logged, because startActivity
            // would throw ActivityNotFoundException.
            val activities = requireContext().packageManager.queryIntentActivities(intent, 0)
            if (activities.isEmpty()) {
                AppLogger.w("There is no application that can handle this action: %s", intent.action)
            } else {
                startActivity(intent)
            }
        }

        // Returns true only for an exact 'tel' or 'mailto' scheme, which keeps the WebView from
        // loading those URIs; any other URI, including one with no scheme, returns false and loads
        // in place.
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

        // Older platforms call this String overload; it parses the URL and uses the same scheme
        // check as the request overload.
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleSpecialScheme(Uri.parse(url))
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return handleSpecialScheme(request.url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Cleared here so that an error from the previous load cannot steer this page's
            // onPageFinished.
            errorCode = 0
            loading.postValue(true)
        }

        // Both onReceivedError overloads record the main frame's code, so the check in onPageFinished
        // sees it whichever overload the platform calls.
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            if (request.isForMainFrame) {
                errorCode = error.errorCode
            }
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // This overload has no main-frame flag, so any reported code is kept.
            this.errorCode = errorCode
        }

        // A host lookup failure swaps the error page for about:blank and queues a reload, and
        // loading.postValue(false) is skipped. The about:blank check stops the blank page's own finish
        // from queueing another reload.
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

    private val eventObserver = InternalEventObserver(this)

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

    /**
     * With shouldShowCTTLoader set, the progress bar is always hidden and only loaderView toggles;
     * otherwise only the progress bar toggles, and loaderView is left as it is.
     */
    fun showProgress(show: Boolean) {
        if (args.shouldShowCTTLoader) {
            binding.progressBar.hide()
            binding.loaderView.visibility = if (show) View.VISIBLE else View.GONE
        } else {
            if (show) {
                binding.progressBar.show()
            } else {
                binding.progressBar.hide()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader is shown before loadUrl, ahead of any loading update.
        showProgress(true)
        val url = args.uri
        val webView = binding.webView
        WebViewUtils.setUp(webView)
        webView.webChromeClient = WebChromeClient()
        // Installed before loadUrl so that the start, error and finish callbacks of the first load
        // reach this client.
        webView.webViewClient = InternalWebViewClient()
        val settings: WebSettings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        webView.loadUrl(url.toString())
        val toolbarView = view.findViewById<MainScreenCenteredToolbar>(R.id.toolbar)
        // Here args.title is a string resource id, resolved with getString.
        toolbarView.setTitle(getString(args.title))
        loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.reloadSignal.observe(viewLifecycleOwner, eventObserver)
    }
}
