/*
 * Shows a terms-and-conditions web page in a WebView and lets the user accept it with a checkbox
 * that switches the action button's style on and off. onCreate reads the fragment arguments and a
 * remote-config value. onCreateView inflates the layout, checks that its views exist and builds
 * the binding. onViewCreated configures the WebView, loads a URL chosen by locale language, and
 * wires the observers and click listeners. The lifecycle callbacks pass pause and resume on to the
 * WebView, release it when the view is destroyed, and detach the observers in onDestroyView and
 * onDestroy.
 */
package ca.renlerix.retail.bank.estatement.terms_conditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks
import bank.estatement.TermsConditionArgs
import bank.estatement.TermsConditionViewModel
import bank.estatement.TermsDialogObserver
import helpers.ViewHelper
import app.account.learnmore.EStatementClickListener
import app.account.learnmore.LearnMoreClickListener
import app.dialog9.OfferSource
import product.ProductCode
import app.auth.resendemail.FragmentStateObserver
import app.auth.resendemail.ResultDialogObserver
import app.screen.WebFormBinding
import app.util.date.DateFormatUtils
import dialog.CtcDialogFragment
import biometric.successdialog.SuccessDialogFragment
import androidx.viewbinding.ViewBindings
import app.util2.WebViewUtils
import java.util.Locale

@Instrumented
class TermsConditionEStatementFragment : BaseNavFragment<TermsConditionViewModel>(TermsConditionViewModel::class.java), CompoundButton.OnCheckedChangeListener {

    var successDialog: SuccessDialogFragment? = null

    /**
     * Observes viewModel.loading; it is attached in onViewCreated and removed in onDestroy.
     */
    private val stateObserver = FragmentStateObserver(this, 1)

    /**
     * Observes viewModel.successLiveData; it is attached in onViewCreated and removed in
     * onDestroy.
     */
    private val pageObserver = ResultDialogObserver(this, 1)

    /**
     * Observes viewModel.dialogLiveData; onDestroyView removes it only under the login-status
     * condition there.
     */
    private val accountObserver = TermsDialogObserver(this)

    var termsType: String? = null

    var eStatementVersion: String? = null

    @JvmField var offerSource: OfferSource? = null

    var dialogFragment: CtcDialogFragment? = null

    /**
     * Set in onCreateView, so any use before that, or after a failed inflate, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WebFormBinding

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // The button's style mirrors the checkbox: checking it applies the enabled style, and
        // unchecking it puts the disabled style back. Nothing here sets the style before the first
        // toggle.
        if (isChecked) binding.button.setEnabledStyle(true)
        else binding.button.setEnabledStyle(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment has no arguments, and !! throws if fromBundle
        // returns null.
        termsType = TermsConditionArgs.fromBundle(requireArguments())!!.eStatementEnrolInfoResponse.transientReference

        // Reads the "eStatement_Version" string from remote config through the view model's
        // profile repository, so the view model must be available this early.
        eStatementVersion = viewModel.profileRepository.remoteConfig.getString("eStatement_Version")

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false: the container only supplies layout params, and the
        // fragment system attaches the view.
        val root = inflater.inflate(R.layout.legacy_web_form, container, false)
        // Id of the view currently being looked up, reported if it is missing from the layout
        var missingId = R.id.top_bar
        // Each lookup is nested inside the previous one, so the first absent view stops the chain
        // and its id is the one reported below.
        val top_bar = ViewBindings.findChildViewById(root, R.id.top_bar) as LinearLayout?
        if (top_bar != null) {
            missingId = R.id.checkBox
            val checkBox = ViewBindings.findChildViewById(root, R.id.checkBox) as CheckBox?
            if (checkBox != null) {
                missingId = R.id.loader
                val loader = ViewBindings.findChildViewById(root, R.id.loader) as CTCLottieLoaderView?
                if (loader != null) {
                    missingId = R.id.buttonContainer
                    val buttonContainer = ViewBindings.findChildViewById(root, R.id.buttonContainer) as FrameLayout?
                    if (buttonContainer != null) {
                        missingId = R.id.button
                        val button = ViewBindings.findChildViewById(root, R.id.button) as CttButton?
                        if (button != null) {
                            missingId = R.id.web_view
                            val web_view = ViewBindings.findChildViewById(root, R.id.web_view) as WebView?
                            if (web_view != null) {
                                missingId = R.id.info
                                val info = ViewBindings.findChildViewById<View>(root, R.id.info)
                                if (info != null) {
                                    // info goes to ViewHelper.setup as soon as it is found. Like
                                    // top_bar, buttonContainer, subtext and text_view, it is only
                                    // checked for presence and is not stored in the binding.
                                    ViewHelper.setup(info)
                                    missingId = R.id.subtext
                                    val subtext = ViewBindings.findChildViewById(root, R.id.subtext) as TextView?
                                    if (subtext != null) {
                                        missingId = R.id.text_view
                                        val text_view = ViewBindings.findChildViewById(root, R.id.text_view) as TextView?
                                        if (text_view != null) {
                                            missingId = R.id.toolbar
                                            val toolbar = ViewBindings.findChildViewById(root, R.id.toolbar) as MainScreenCenteredToolbar?
                                            if (toolbar != null) {
                                                missingId = R.id.web_view_gradient
                                                val web_view_gradient = ViewBindings.findChildViewById<View>(root, R.id.web_view_gradient)
                                                if (web_view_gradient != null) {
                                                    // Assumes the layout's root is a ConstraintLayout;
                                                    // any other root type fails this cast with
                                                    // ClassCastException.
                                                    val layout = root as ConstraintLayout
                                                    binding = WebFormBinding(layout, checkBox, loader, button, web_view, toolbar, web_view_gradient)
                                                    return layout
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into a package:type/name string, which makes the error
        // message readable.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.successLiveData.removeObserver(pageObserver)
        viewModel.loading.removeObserver(stateObserver)
    }

    override fun onDestroyView() {
        // The WebView is released before super.onDestroyView, while the binding still points at
        // the current view.
        WebViewUtils.release(binding.webView)

        super.onDestroyView()

        // When loginStatus equals ProductCode.CTT, the dialog observer is not removed here. It was
        // registered with viewLifecycleOwner in onViewCreated.
        if (DateFormatUtils.loginStatus != ProductCode.CTT) {
            viewModel.dialogLiveData.removeObserver(accountObserver)
        }
    }

    override fun onPause() {
        // The WebView is paused before super.onPause; onResume does the reverse and resumes it
        // after super.onResume.
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val web = binding.webView
        WebViewUtils.setUp(web)
        web.webChromeClient = WebChromeClient()
        // Building this client makes the loader visible at once, and it stays visible until the
        // first page finishes.
        web.webViewClient = LoadingWebViewClient( binding.loader)
        val settings = web.settings
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        web.isVerticalScrollBarEnabled = true
        val base_url = getString(R.string.web_form_base_url_host)
        // The page string is formatted with the default locale's language code, so a French device
        // gets "fr" inserted; the host string is then prepended.
        val placehold =  getString(R.string.web_form_base_url_page, Locale.getDefault().language)
        val url = base_url + placehold
        // The instrumentation callback is notified before every loadUrl, here and in
        // shouldOverrideUrlLoading.
        WebViewInstrumentationCallbacks.loadUrlCalled(web)
        web.loadUrl(url)
        binding.toolbar.configureActionButton(R.drawable.ic_close, true)
        binding.toolbar.setTitle(getString(R.string.drawer_estatement))
        binding.checkBox.setOnCheckedChangeListener(this)
        viewModel.loading.observe(viewLifecycleOwner, stateObserver)
        viewModel.successLiveData.observe(viewLifecycleOwner, pageObserver)
        viewModel.dialogLiveData.observe(viewLifecycleOwner, accountObserver)
        // backButton is looked up on the root view rather than through the binding, so if it is
        // missing this line throws.
        view.findViewById<ImageButton>(R.id.backButton).setOnClickListener(EStatementClickListener(this, 1))
        binding.button.setOnClickListener(LearnMoreClickListener(this, 1))
    }

    /**
     * Shows the given loading view when the client is constructed and hides it when a page
     * finishes, and keeps every navigation inside this WebView.
     */
    @Instrumented
    private class LoadingWebViewClient(private val loadingView: View?) : WebViewClient() {

        init {
            loadingView?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // This runs for every finished page, including links followed through
            // shouldOverrideUrlLoading. The loader is never shown again after construction, so
            // later navigations happen without it.
            loadingView?.visibility = View.GONE
        }

        /**
         * Returning true after loading the URL itself keeps each clicked link in this WebView and
         * passes it through the instrumentation callback instead of letting the system handle it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            WebViewInstrumentationCallbacks.loadUrlCalled(view)
            view.loadUrl(url)
            return true
        }
    }
}
