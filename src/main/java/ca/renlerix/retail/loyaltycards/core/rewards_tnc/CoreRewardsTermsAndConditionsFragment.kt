/*
 * Base fragment that shows a remote web page in a WebView together with a toolbar, an action
 * button and two clickable text views. onCreateView inflates the layout, checks every required
 * view and keeps eight of them in a CartWebBinding. onViewCreated then configures the toolbar,
 * wires the click listeners and sets up the WebView with ProgressWebViewClient. It loads a URL
 * built from two string resources and the device language, then reads the navigation arguments and
 * observes the view model's message stream. onPause and onResume forward the fragment's lifecycle
 * to the WebView, and showErrorDialog keeps the shown dialog's host in the dialog field.
 */
package ca.renlerix.retail.loyaltycards.core.rewards_tnc

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBindings
import app.norteto.terms.RewardsTermsClickListener
import app.norteto.terms.RewardsTermsClickListener2
import app.norteto.terms.RewardsTermsClickListener3
import app.dialog2.AlertDialogHost
import app.dialog2.DialogBuilder
import app.rewards.BaseTncModel
import app.rewards.DismissDialogAction
import app.rewards.LinkCardResultObserver
import app.rewards.LoadingStateObserver
import app.rewards.TermsAndConditionsArgs
import app.rewards.TncContinueObserver
import app.rewards.TncDialogObserver
import app.rewards.TncErrorObserver
import app.rewards.TncMessageObserver
import app.screens.CartWebBinding
import app.ui.base.BaseNavFragment
import androidx.core.content.ContextCompat
import app.util2.WebViewUtils
import ca.renlerix.retail.common.presentation.CtcEcomCartCenteredToolbar
import com.google.android.material.appbar.AppBarLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks
import java.util.Locale

@Instrumented
abstract class CoreRewardsTermsAndConditionsFragment<VM : BaseTncModel>(
    viewModelClass: Class<VM>
) : BaseNavFragment<VM>(viewModelClass) {

    val isLoading = MutableLiveData<Boolean>()

    lateinit var binding: CartWebBinding

    val observer = LoadingStateObserver(this)

    val msgObserver = TncMessageObserver(this)

    val dialogObserver = TncDialogObserver(this)

    val continueObserver = TncContinueObserver(this)

    val cardLinkObserver = LinkCardResultObserver(this)

    val errorObserver = TncErrorObserver(this)

    var dialog: AlertDialogHost? = null

    var cardNumber: String? = null

    /**
     * Subclasses implement this; nothing in this class calls it.
     */
    abstract fun onClose()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_rewards_terms_and_conditions, container, false)

        // Views that are only checked for presence are not kept in the binding
        ViewBindings.findChildViewById(view, R.id.bottomLayout) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bottomLayout)}")
        ViewBindings.findChildViewById(view, R.id.appBarLayout) as AppBarLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.appBarLayout)}")
        val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as CtcEcomCartCenteredToolbar? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar)}")
        val button = ViewBindings.findChildViewById(view, R.id.button) as Button? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.button)}")
        val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ContentLoadingProgressBar? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.progressBar)}")
        ViewBindings.findChildViewById(view, R.id.webViewContainer) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.webViewContainer)}")
        val webView = ViewBindings.findChildViewById(view, R.id.webView) as WebView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.webView)}")
        ViewBindings.findChildViewById(view, R.id.backbutton) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.backbutton)}")
        val firstTextView = ViewBindings.findChildViewById(view, R.id.firstTextView) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.firstTextView)}")
        val secondTextView = ViewBindings.findChildViewById(view, R.id.secondTextView) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.secondTextView)}")
        ViewBindings.findChildViewById(view, R.id.bannerTextView) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bannerTextView)}")
        ViewBindings.findChildViewById(view, R.id.headerTextView) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.headerTextView)}")
        ViewBindings.findChildViewById(view, R.id.footerTextView) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.footerTextView)}")
        val dividerView = ViewBindings.findChildViewById(view, R.id.dividerView) as View? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dividerView)}")

        // The root cast throws ClassCastException unless the layout's root is a CoordinatorLayout,
        // and that root is what onCreateView returns.
        binding = CartWebBinding(
            view as CoordinatorLayout,
            toolbar,
            button,
            progressBar,
            webView,
            firstTextView,
            secondTextView,
            dividerView
        )

        return binding.coordinatorLayout
    }

    /**
     * The WebView is paused before the fragment pauses and resumed only after it resumes,
     * mirroring the lifecycle order so the page's extra processing runs only while the fragment is
     * resumed.
     */
    final override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * The observer is removed and the view model's dismissDialog is called before super, while the
     * view still exists.
     */
    final override fun onDestroyView() {
        isLoading.removeObserver(observer)
        (viewModel as BaseTncModel).dismissDialog()
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            button.isEnabled = true
            toolbar.run {
                setTitle(getString(R.string.g_terms_and_conditions_text))
                setBackgroundColor(ContextCompat.getColor(context, R.color.g_white))
            }
            button.setOnClickListener(RewardsTermsClickListener(this@CoreRewardsTermsAndConditionsFragment, 1))
            secondTextView.setOnClickListener(RewardsTermsClickListener2(this@CoreRewardsTermsAndConditionsFragment, 1))
            firstTextView.setOnClickListener(RewardsTermsClickListener3(this@CoreRewardsTermsAndConditionsFragment, 1))

            webView.let {
                WebViewUtils.setUp(it)
                it.webChromeClient = WebChromeClient()
                // The client's init makes the progress bar visible here, before loadUrl starts, so
                // the bar covers the whole first load.
                it.webViewClient = ProgressWebViewClient(progressBar)

                // Wide viewport lets the page use its own viewport width and overview mode then
                // zooms out so that width fits the screen; DOM storage and the database API are on
                // for page scripts that use them.
                it.settings.apply {
                    domStorageEnabled = true
                    databaseEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                }

                it.isVerticalScrollBarEnabled = true
                // The default locale's language code, for example "fr" under a French locale, is
                // formatted into the second resource and appended to the first, so the page
                // language follows the device.
                var url = getString(R.string.loyalty_url)
                url+=getString(R.string.loyalty_url_lang,Locale.getDefault().language)
                // Tells the New Relic agent about the load before it happens;
                // ProgressWebViewClient makes the same call before its own loadUrl.
                WebViewInstrumentationCallbacks.loadUrlCalled(it)
                it.loadUrl(url)
            }
        }
        // requireArguments throws IllegalStateException without an arguments bundle, and these are
        // read only after the page load has started.
        val args = TermsAndConditionsArgs.fromBundle(requireArguments())
        val linkCardData = args.linkCardData
        cardNumber = args.screenName
        (viewModel as BaseTncModel).message.observe(viewLifecycleOwner, msgObserver)
    }

    fun showErrorDialog(description: String) {
        dialog = DialogBuilder().apply {
            layoutId = R.layout.ctc_generic_dialog
            heading = getString(R.string.g_pay_with_gift_card)
            dialogSubHeading = getString(R.string.g_send_sms_code_call_service_center)
            clickableId = R.id.powerTextView
            clickableText = getString(R.string.g_customer_service_center_tel)
            imageUrl = R.drawable.gift_card_error_image
            buttonText = getString(R.string.g_go_back)
            this.description = description
            listener = DismissDialogAction(this@CoreRewardsTermsAndConditionsFragment)
        }.show(requireActivity())
    }

    /** Shows the progress bar until the page is loaded and keeps every web link inside the web view. */
    @Instrumented
    class ProgressWebViewClient(progressBar: ContentLoadingProgressBar) : WebViewClient() {
        /**
         * Held as nullable although the constructor requires a bar, so the ?. in onPageFinished
         * always reaches it.
         */
        val progressBar: ContentLoadingProgressBar? = progressBar

        init {
            progressBar.visibility = View.VISIBLE
        }

        /**
         * Fires for each finished page; nothing here sets the bar visible again, so later
         * navigations in the same WebView run without it.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar?.visibility = View.GONE
        }

        /**
         * Returning true after loading the URL into the same view keeps every clicked web link inside
         * this WebView instead of handing it to another app. Other schemes open in the app that handles them.
         */
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The framework's default WebResourceRequest overload forwards to this String version,
            // so it still receives links. Lowercasing with Locale.ROOT turns "HTTPS" into "https"
            // regardless of the device language.
            val scheme = Uri.parse(url).scheme?.lowercase(Locale.ROOT)
            // A null scheme, as for a string without one, fails both checks and is handled like a
            // "mailto" or "tel" link: handed to ACTION_VIEW.
            if (scheme != "http" && scheme != "https") {
                try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                }
                // True is returned even when no app took the intent and the exception was caught,
                // so the WebView never tries to load a non-web scheme itself and such a link then
                // does nothing.
                return true
            }
            WebViewInstrumentationCallbacks.loadUrlCalled(view)
            view.loadUrl(url)
            return true
        }
    }
}
