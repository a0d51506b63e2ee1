/*
 * Hosts a WebView that loads the URL from the fragment's navigation arguments, sending a
 * service-client header and, when a string resource is non-empty, a nonprod header. The inner
 * WebClient keeps tel, mailto and deep-link schemes out of the page, and also http and https links
 * when the arguments ask for it. It also tracks the main frame's error code from page start to
 * page finish. When a page finishes with error code -2, the view shows about:blank and a single
 * "reload_page" task goes on the view model's offline queue. Reload requests from the view model
 * call loadPage again while the fragment is STARTED, and onCreateView must set binding before any
 * other view callback reads it.
 */
package ca.renlerix.retail.webview

import E4.g_2
import Gb.q_2

import androidx.lifecycle.E_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import binding.ViewBindingHolder
import ca.renlerix.retail.analytics.AnalyticsEvent
import ca.renlerix.retail.common.presentation.DeepLinkHost
import ca.renlerix.retail.common.presentation.fragment.BaseFragment
import extensions.setUp
import extensions.tearDown
import offline.OfflineQueueViewModel

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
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
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ContentLoadingProgressBar

import kotlinx.coroutines.G_2
import kotlinx.coroutines.launch

import vf.a_2

open class CtcWebViewFragment @SuppressLint("ValidFragment") constructor() : BaseFragment<CtcWebViewModel>(
    CtcWebViewModel::class.java
) {

    /**
     * Assigned in onCreateView; any read before that throws, since the property is lateinit.
     */
    lateinit var binding: ViewBindingHolder
    /**
     * Has no default, so it must be assigned before onViewCreated calls loadPage, or the lateinit
     * read throws.
     */
    lateinit var serviceClientName: String
    /**
     * WebClient calls i(true) on it when a page starts and i(false) when a page finishes without
     * error code -2.
     */
    val loadingState = E_2<Boolean>()
    /**
     * Non-null only when onAttach found the expected activity on top; handleUri needs it for the
     * openscreen and deep-link schemes.
     */
    var deepLinkHost: DeepLinkHost? = null

    /**
     * Built in onViewCreated only when the arguments carry a screen name; while it is null,
     * trackScreen does nothing.
     */
    private var analyticsEvent: AnalyticsEvent? = null

    /**
     * Subclasses return an object to expose to page scripts under the name "Android"; the default
     * null adds no interface.
     */
    open fun getJavascriptInterface(): Any? {
        return null
    }

    fun getArgs(): CtcWebViewFragmentArgs = CtcWebViewFragmentArgs.fromBundle(requireArguments())

    /**
     * service-client is always sent, while listOfNotNull drops the nonprod pair when the string
     * resource is empty, which leaves a one-entry header map.
     */
    fun loadPage() {
        val page = getArgs().url.toString()
        val nonprod = getString(2132019421)

        val headers = listOfNotNull(
            "service-client" to serviceClientName,
            nonprod.takeIf { it.isNotEmpty() }?.let { "nonprod" to it })
            .toMap()
        (binding.ctcWebview as WebView).loadUrl(page, headers)
    }

    /**
     * Hook for subclasses, called from onPageFinished before the error check, so it also runs for
     * failed loads and for the about:blank load.
     */
    open fun onPageLoaded(
        view: WebView,
        url: String,
    ) {
    }

    inner class WebClient : WebViewClient() {
        /**
         * Reset to 0 in onPageStarted, so onPageFinished only sees errors raised since the current
         * page began.
         */
        private var errorCode = 0

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            super.onReceivedError(view, request, error)
            // Errors from subframes and subresources are ignored, so they never lead to the
            // blank-page and retry path.
            if (request.isForMainFrame) {
                errorCode = error.errorCode
            }
        }

        /**
         * Both overloads record the main frame's code, so onPageFinished sees it whichever
         * callback the platform uses.
         */
        @Deprecated("Deprecated in Java")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Unlike the newer overload, this one stores the code without a main-frame check.
            this.errorCode = errorCode

        }

        @Deprecated("Android 7.1 and fails")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Both overloads go through handleUri; returning true stops the WebView from loading
            // the URL itself.
            return handleUri(Uri.parse(url))
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return handleUri(request.url)
        }

        /**
         * queryIntentActivities with flags 0 lists the matching activities; when the list is empty
         * only the message is passed to a_2.g, so startActivity is never called for an intent with
         * no handler.
         */
        fun launchExternalIntent(intent: Intent) {
            val packageManager = requireContext().packageManager
            val list = packageManager.queryIntentActivities(intent, 0)
            if (list.isEmpty()) {
                a_2.g("There is no application that can handle this action: %s", intent.action)
            } else {
                startActivity(intent)
            }
        }

        /**
         * Checks run in order: the external-links flag, then tel, mailto, openscreen and the
         * deep-link scheme. True means the URI was handled outside the page. With
         * openLinksExternally false, an https URI reaches the final return false and loads in
         * place.
         */
        fun handleUri(uri: Uri): Boolean {
            if (getArgs().openLinksExternally &&
                (TextUtils.equals(uri.scheme, "http") || TextUtils.equals(uri.scheme, "https"))
            ) {
                launchExternalIntent(Intent(Intent.ACTION_VIEW, uri))
                return true
            }
            when {
                TextUtils.equals(uri.scheme, "tel") -> {
                    launchExternalIntent(Intent(Intent.ACTION_VIEW, uri))
                    return true
                }

                TextUtils.equals(uri.scheme, "mailto") -> {
                    launchExternalIntent(Intent(Intent.ACTION_SENDTO, uri))
                    return true
                }

                TextUtils.equals(uri.scheme, "openscreen") -> {
                    // An openscreen URI with any other host, or with no deepLinkHost, leaves the
                    // when and returns false.
                    if (deepLinkHost != null && "registration" == uri.host) {
                        Uri.parse("dratabex://deeplink/registration")
                        deepLinkHost!!.openDeepLink()
                        return true
                    }
                }

                // With no deepLinkHost this branch never matches, and the WebView loads the URI
                // itself.
                deepLinkHost != null && TextUtils.equals(uri.scheme, "dratabex") -> {
                    deepLinkHost!!.openDeepLink()
                    return true
                }

            }
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            onPageLoaded(view, url)
            when {
                // A main-frame load fails with -2, so about:blank is loaded. That load's
                // onPageStarted resets errorCode to 0, and its onPageFinished then takes the else
                // branch and calls i(false).
                errorCode == -2 -> {
                    // Suppress and retry
                    if (TextUtils.equals("about:blank", url)) {
                        // Already on the blank page; loading it again would loop.
                    } else {
                        // Show the blank page not to indicate something went wrong before.
                        (binding.ctcWebview as WebView).loadUrl("about:blank")
                        // Queue a retry in the offline task queue.
                        with(viewModel) {
                            // findTasks must return empty before add runs, and && skips add when a
                            // reload task already exists, so at most one reload task is queued.
                            val task = OfflineQueueViewModel.Task("reload_page", q_2(this, 4))
                            val queue = offlineTasks
                            a_2.a(
                                "Task \"%s\" %s to offline queue.",
                                "reload_page",
                                if (OfflineQueueViewModel.findTasks(queue, "reload_page").isEmpty() && queue.add(task)) "added" else "not added"
                            )
                            // Tasks run right away only when isOnline.d() is exactly true; null or
                            // false leaves them queued.
                            if (isOnline.d() == true) runOfflineTasks()
                        }
                    }
                }

                else -> {
                    loadingState.i(false)
                }
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            errorCode = 0
            loadingState.i(true)
        }
    }

    /**
     * Registered on loadingState with the view lifecycle owner in onViewCreated, and removed again
     * in onDestroyView.
     */
    private val observer = g_2(this, 27)

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is cast to DeepLinkHost only when the first app task's top activity has this
        // class name; otherwise deepLinkHost keeps its previous value.
        if ("ca.renlerix.retail.dratabex.MainActivity" == (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks[0].taskInfo.topActivity!!.className) {
            deepLinkHost = context as DeepLinkHost
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each required child is looked up in turn, and the first one missing throws a
        // NullPointerException naming its resource ID.
        val view = inflater.inflate(2131558687, container, false)
        val webviewfragment_progress: ContentLoadingProgressBar? = G_2.j(view, R.id.webviewfragment_progress)
        if (webviewfragment_progress != null) {
            val webviewfragment_toolbar: WebViewToolbar? = G_2.j(view, R.id.webviewfragment_toolbar)
            if (webviewfragment_toolbar != null) {
                val webviewfragment_webview: WebView? = G_2.j(view, R.id.webviewfragment_webview)
                if (webviewfragment_webview != null) {
                    binding = ViewBindingHolder(view as CoordinatorLayout, webviewfragment_progress, webviewfragment_toolbar, webviewfragment_webview, 4)
                    return binding.root
                } else {
                    val resourceName = view.resources.getResourceName(R.id.webviewfragment_webview)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }
            } else {
                val resourceName = view.resources.getResourceName(R.id.webviewfragment_toolbar)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        } else {
            val resourceName = view.resources.getResourceName(R.id.webviewfragment_progress)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

    final override fun onDestroyView() {
        // The observer is removed before the WebView is torn down.
        loadingState.j(observer)
        (binding.ctcWebview as WebView).tearDown()
        super.onDestroyView()
    }

    /**
     * The WebView is paused before super.onPause and resumed after super.onResume, following the
     * fragment.
     */
    final override fun onPause() {
        (binding.ctcWebview as WebView).onPause()
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        (binding.ctcWebview as WebView).onResume()
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        getArgs().screenName?.let {
            analyticsEvent = AnalyticsEvent(12, it, this::class.java)
        }

        with(binding) {
            // An explicit title argument wins; otherwise titleRes is resolved to a string.
            var title = getArgs().title
            if (title == null)
                title = getString(getArgs().titleRes)

            val toolbar = webviewToolbar as WebViewToolbar
            toolbar.setTitle(title)
            // -1 means no colour; any other value is passed to resources.getColor as a colour
            // resource ID.
            if (getArgs().toolbarColor != -1)
                toolbar.setBackgroundColor(resources.getColor(getArgs().toolbarColor))

            with(ctcWebview as WebView) {
                // setUp runs first, so the clients and settings assigned below override any it set
                // for the same fields.
                setUp()
                webChromeClient = WebChromeClient()
                webViewClient = WebClient()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                @Suppress("DEPRECATION")
                settings.databaseEnabled = true
                // Added before loadPage runs, so the first page loaded can already reach the
                // object.
                getJavascriptInterface()?.let {
                    addJavascriptInterface(it, "Android")
                }
            }

            loadPage()
            loadingState.e(viewLifecycleOwner, observer)

            // repeatOnLifecycle collects only while STARTED and restarts on each return to
            // STARTED; a false event does nothing.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.reloadRequests.events.collect {
                        if (it) loadPage()
                    }
                }
            }
        }
    }

    /**
     * With no screen name in the arguments, no event is tracked.
     */
    final override fun trackScreen() {
        analyticsEvent?.run(analyticsTracker::track)
    }
}
