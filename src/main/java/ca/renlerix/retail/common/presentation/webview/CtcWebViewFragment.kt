/*
 * Shows a web page from the navigation arguments in a WebView under a toolbar, and routes some
 * link schemes out of the page. onViewCreated sets up the WebView, installs CtcWebViewClient and
 * loads the URL with extra request headers. The client drives loadingLiveData, which
 * LoadingObserver watches, and records main-frame error codes. After a failed host lookup, the
 * page is swapped for about:blank and the view model queues a reload; the fragment then reloads
 * when the view model's flow turns true while the screen is started.
 */
package ca.renlerix.retail.common.presentation.webview

import analytics2.ScreenEvent
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.base.BaseNavFragment
import app.verification.binding.WebViewFragmentBinding
import ca.renlerix.retail.common.R
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import logging.AppLogger
import app.navigation.logging.OnResetListener
import app.util2.WebViewUtils

@Instrumented
@SuppressLint("ValidFragment")
open class CtcWebViewFragment : BaseNavFragment<CtcWebViewViewModel>(CtcWebViewViewModel::class.java) {

    /**
     * Must be set before onViewCreated runs, because loadUrlWithParams reads it there and a
     * lateinit read before assignment throws.
     */
    lateinit var serviceClientName: String

    /**
     * Set only when the top activity of the first app task is the class named in onAttach.
     * Otherwise it stays null, and openscreen and custom-scheme links fall through to the WebView.
     */
    private var deepLinkListener: OnResetListener? = null
    /**
     * Built only when the arguments carry an analytics screen name. trackScreenView dispatches
     * nothing while it is null.
     */
    private var pendingCallback: ScreenEvent? = null

    lateinit var binding: WebViewFragmentBinding

    private val connectivityObserver = LoadingObserver(this)
    /**
     * True from onPageStarted until onPageFinished, so it reads as "page loading".
     */
    private val loadingLiveData = MutableLiveData<Boolean>()

    // ===========================================================================================
    // Lifecycle
    // ===========================================================================================

    override fun trackScreenView() {
        pendingCallback?.let { analyticsEventBus.dispatch(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The cast below assumes that activity implements OnResetListener.
        val topActivity = activityManager.appTasks[0].taskInfo.topActivity
        if (topActivity!!.className == "ca.renlerix.retail.dratabex.MainActivity") {
            deepLinkListener = context as OnResetListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the WebView with the view. The next onCreateView inflates a fresh binding and
        // WebView.
        loadingLiveData.removeObserver(connectivityObserver)
        WebViewUtils.release(binding.webView)
        super.onDestroyView()
    }

    override fun onPause() {
        // The WebView is paused before the fragment and resumed after it, mirroring the lifecycle
        // order.
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val analyticsScreenName = args.analyticsScreenName
        if (analyticsScreenName != null) {
            pendingCallback = ScreenEvent(javaClass, analyticsScreenName)
        }

        binding.toolbar.run {
            setTitle(args.titleString ?: getString(args.title))
            // A color of -1 keeps the toolbar's own background.
            if (args.toolBarColor != -1) {
                setBackgroundColor(resources.getColor(args.toolBarColor))
            }
        }
        binding.webView.run {
            WebViewUtils.setUp(this)
            webChromeClient = WebChromeClient()

            webViewClient = CtcWebViewClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true

            // The base returns null, so only subclasses expose an object to page scripts as
            // "Android". It is added before the first load so that first page already sees it.
            createJsInterface()?.apply { addJavascriptInterface(this, "Android") }

            loadUrlWithParams()
        }

        loadingLiveData.observe(viewLifecycleOwner, connectivityObserver)

        // This is scoped to the fragment, not the view, and collection restarts on each start. The
        // StateFlow replays its current value, so without the reset below every restart after a
        // reconnect would reload again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.connectivityFlow.collect {
                    if (it) {
                        // Handled once: a later start of the screen does not reload again.
                        viewModel.connectivityState.value = false
                        loadUrlWithParams()
                    }
                }
            }
        }
    }

    // ===========================================================================================
    // Implementation
    // ===========================================================================================

    open fun createJsInterface(): Any? = null

    /**
     * Parsed from the arguments bundle on every read. requireArguments throws if the fragment has
     * no arguments.
     */
    val args get() = CtcWebViewFragmentArgs.fromBundle(requireArguments())

    /**
     * Sends the service-client header always. The "nonprod" header is sent only when the
     * environment string resource is non-empty, so an empty resource sends one header instead of
     * two.
     */
    fun loadUrlWithParams() {
        binding.webView.loadUrl(
            args.uri.toString(),
            listOfNotNull(
                "service-client" to serviceClientName,
                getString(R.string.ctc_service_environment).takeIf { it.isNotEmpty() }
                    ?.let { "nonprod" to it }
            ).toMap()
        )
    }

    /**
     * Hook for subclasses. It runs on every finished page, including the about:blank placeholder.
     */
    open fun onPageChanged(view: WebView, url: String) {}

    // ===========================================================================================
    // Web View Client
    // ===========================================================================================
    @Instrumented
    inner class CtcWebViewClient : WebViewClient() {

        /**
         * Reset to 0 by onPageStarted and set by the error callbacks, so onPageFinished sees only
         * the error of the current load.
         */
        private var lastErrorCode = 0

        private fun startExternalIntent(intent: Intent) {
            val packageManager = requireContext().packageManager
            // Checks for a handler first so startActivity is never called for an intent no
            // installed app can take. In that case the action is only logged.
            if (packageManager.queryIntentActivities(intent, 0).isEmpty()) {
                AppLogger.w("There is no application that can handle this action: %s", intent.action)
            } else {
                startActivity(intent)
            }
        }

        private fun handleDeepLink(uri: Uri): Boolean {
            val tag = args.tag
            val listener = deepLinkListener
            if (TextUtils.equals(uri.scheme, "tel")) {
                startExternalIntent(Intent(Intent.ACTION_VIEW, uri))
                return true
            }
            if (TextUtils.equals(uri.scheme, "mailto")) {
                startExternalIntent(Intent(Intent.ACTION_SENDTO, uri))
                return true
            }
            if (TextUtils.equals(uri.scheme, "openscreen")) {
                if (listener != null && "registration" == uri.host) {
                    listener.onReset(Uri.parse("shopapp://deeplink/registration"))
                    return true
                }
            } else if (listener != null && TextUtils.equals(uri.scheme, "dratabex")) {
                listener.onReset(uri)
                return true
            }

            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            // Only a host lookup failure leads to the blank page and queued reload. Other errors
            // leave the page as loaded.
            val hadError = lastErrorCode == WebViewClient.ERROR_HOST_LOOKUP
            val blank = TextUtils.equals("about:blank", url)
            onPageChanged(view, url)
            loadingLiveData.value = false

            // after a failed host lookup, show a blank page and queue a reload for when connectivity returns
            if (hadError && !blank) {
                binding.webView.run {
                    loadUrl("about:blank")
                    // refresh on connect
                    viewModel.addOfflineTask()
                }
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            lastErrorCode = 0
            loadingLiveData.value = true
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            lastErrorCode = errorCode
        }

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = url.toUri()
            return handleDeepLink(uri)
        }

        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val uri = request.url
            return handleDeepLink(uri)
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)

            var errorCode = error.errorCode
            if (errorCode == -2 && request.url.toString().contains("https://undefined")) {
                errorCode = 0
            }
            if (request.isForMainFrame) {
                lastErrorCode = errorCode
            }
        }
    }
}
