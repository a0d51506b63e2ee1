/*
 * Shows the Quebec rewards terms in a WebView. The screen has an accept checkbox and button, two
 * tabs, and an inline error layout or dialog for failures. onCreateView inflates the layout.
 * onViewCreated then reads the card and screen name from the navigation arguments, wires the
 * listeners, loads the terms page through setupWebView and attaches five observers to view-model
 * LiveData. onDestroyView detaches those observers and releases both WebViews. Listener, observer
 * and callback helpers each receive this fragment. Subclasses supply setupViewModel and can take
 * over title and loading display through the open hooks.
 */
package ca.renlerix.retail.loyaltycards.core.rewards_tnc_quebec.tc_ui

import app.dialog2.AlertDialogHost
import app.dialog2.DialogBuilder
import app.screens.AccountWebBinding
import app.ui.base.BaseNavFragment
import app.util2.WebViewUtils
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.AppCompatCheckBox

import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto

import com.google.android.material.tabs.TabLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks

import loyalty.CardLinkDialogObserver
import loyalty.CoreRewardsTermsFragmentArgs
import loyalty.LinkCardResultObserver
import loyalty.LoadingStateObserver
import loyalty.TermsAcceptClickListener
import loyalty.TermsCancelClickListener
import loyalty.TermsCheckboxListener
import loyalty.TermsDismissCallback
import loyalty.TermsErrorFragmentHandler
import loyalty.TermsErrorFragmentObserver
import loyalty.TermsPdfClickListener
import loyalty.TermsRunnable
import loyalty.TermsTabListener
import loyalty.TermsViewModel
import java.util.Locale

@Instrumented
abstract class CoreRewardsNewTermsAndConditionsFragment<VM : TermsViewModel>(viewModelClass: Class<VM>) :
    BaseNavFragment<VM>(viewModelClass) {

    /**
     * Set from the navigation arguments in onViewCreated and null before that.
     */
    var linkCard: LinkCardDto? = null
    /**
     * Holds the host returned by the latest showDialog call; a later call replaces it.
     */
    var dialog: AlertDialogHost? = null
    var source: String? = null

    /**
     * Assigned in onCreateView and again in onViewCreated; reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: AccountWebBinding
    /**
     * Set to the first tab's label each time setupWebView runs.
     */
    var pageTitle: String? = null
    /**
     * Each observer is built during construction with this fragment cast to the TermsViewModel
     * type. The same instances go to observe and to removeObserver, so removal matches the
     * registration.
     */
    val dialogObserver = CardLinkDialogObserver(this as CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>)
    val titleObserver = TermsErrorFragmentHandler(this as CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>)
    val errorObserver = TermsErrorFragmentObserver(this as CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>)
    val loadingObserver = LoadingStateObserver(this as CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>)
    val acceptObserver = LinkCardResultObserver(this as CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>)
    abstract fun setupViewModel()
    fun getBinding(): AccountWebBinding {
        return binding
    }

    /**
     * Hooks called by setupWebView and setLoading; by default they do nothing and hosted mode is
     * off, so the fragment's own progress bar is used.
     */
    open fun onTitleChanged(title: String) {}
    open fun onLoadingChanged(isLoading: Boolean) {}
    open fun isHostedMode(): Boolean = false

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        // Inflated without attaching to the parent; the container only supplies layout parameters.
        binding = AccountWebBinding.bind(layoutInflater.inflate(2131558751, viewGroup, false))
        return binding.root
    }

    override fun onDestroyView() {
        // The observers were registered with viewLifecycleOwner and are also removed here by the
        // same instances.
        viewModel.linkCardResult.removeObserver(acceptObserver)
        viewModel.networkErrorVisible.removeObserver(dialogObserver)
        viewModel.termsMessage.removeObserver(titleObserver)
        viewModel.networkErrorEvent.removeObserver(loadingObserver)
        viewModel.errorMessage.removeObserver(errorObserver)
        // Both WebViews are released before super, while binding still refers to this view's
        // WebViews.
        WebViewUtils.release(binding.secondWebView)
        WebViewUtils.release(binding.firstWebView)
        super.onDestroyView()
    }

    override fun onPause() {
        // WebViews are paused before super here and resumed after super in onResume.
        binding.secondWebView.onPause()
        binding.firstWebView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.secondWebView.onResume()
        binding.firstWebView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinds to the view returned by onCreateView, so binding keeps referring to the same
        // views.
        binding = AccountWebBinding.bind(view)
        val args: CoreRewardsTermsFragmentArgs =
            CoreRewardsTermsFragmentArgs.fromBundle(requireArguments())
        linkCard = args.linkCardData
        source = args.screenname
        // The accept button starts enabled whatever the checkbox state.
        binding.button.isEnabled = true
        binding.checkBox.setOnCheckedChangeListener(TermsCheckboxListener(this as CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>))
        binding.tabBinding.tabLayout.addTab(
            binding.tabBinding.tabLayout.newTab().setText(getString(R.string.cl_tab_6_text))
        )
        binding.tabBinding.tabLayout.addTab(
            binding.tabBinding.tabLayout.newTab().setText(getString(R.string.cl_tab_5_text))
        )
        // The listener is added after both tabs, so selecting the first tab while adding it does
        // not reach TermsTabListener.
        binding.tabBinding.tabLayout.addOnTabSelectedListener(
            TermsTabListener(this as CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>)
        )
        // setupWebView creates TermsWebViewClient, whose init calls setLoading, so binding must
        // already be assigned at this point.
        setupWebView()
        viewModel.linkCardResult.observe(viewLifecycleOwner, acceptObserver)
        viewModel.networkErrorVisible.observe(viewLifecycleOwner, dialogObserver)
        viewModel.termsMessage.observe(viewLifecycleOwner, titleObserver)
        viewModel.networkErrorEvent.observe(viewLifecycleOwner, loadingObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorObserver)
        binding.button.setOnClickListener(TermsAcceptClickListener(this as CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>))
        binding.fifthTextView.setOnClickListener(TermsPdfClickListener(this as CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>))
        binding.fourthTextView.setOnClickListener(TermsCancelClickListener(this))
    }

    fun setupWebView() {
        val title = getString(R.string.cl_tc_title_ca)
        onTitleChanged(title)
        // Only the second WebView is used for the terms; the first stays hidden.
        binding.secondWebView.visibility = View.VISIBLE
        binding.firstWebView.visibility = View.GONE
        WebViewUtils.setUp(binding.secondWebView)
        binding.secondWebView.webChromeClient = WebChromeClient()
        // Constructing the client turns the loading state on, and its onPageFinished turns it off.
        binding.secondWebView.webViewClient = TermsWebViewClient()
        val webSettings: WebSettings = binding.secondWebView.settings
        webSettings.let {
            it.domStorageEnabled = true
            it.databaseEnabled = true
            it.loadWithOverviewMode = true
            it.useWideViewPort = true
        }
        binding.secondWebView.isVerticalScrollBarEnabled = true
        pageTitle = getString(R.string.cl_tab_6_text)
        // The bottom margin is set to the dim_85sdp dimension in pixels; the other three margins
        // are kept.
        val pixels: Int =
            requireContext().getResources().getDimension(R.dimen.dim_85sdp).toInt()
        val webView = binding.secondWebView
        val layoutParameter = webView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParameter.setMargins(
            layoutParameter.leftMargin,
            layoutParameter.topMargin,
            layoutParameter.rightMargin,
            pixels
        )
        webView.layoutParams = layoutParameter
        // The URL is the terms URL resource followed by the query resource formatted with "fr".
        val webUrl = getString(R.string.cl_tc_url_ca) + getString(R.string.cl_popup_query, "fr")
        val webViewInstrumented = binding.secondWebView
        // Reports the load to the New Relic WebView instrumentation before loadUrl; the client
        // does the same for each link it loads.
        WebViewInstrumentationCallbacks.loadUrlCalled(webViewInstrumented)
        binding.secondWebView.loadUrl(webUrl)
        binding.firstTextView.text = getString(R.string.cl_tab_6_disclaimer)
        binding.secondTextView.visibility = View.GONE
        binding.thirdTextView.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE
    }

    fun setLoading(loading: Boolean) {
        // In hosted mode the subclass shows the loading state instead of the progress bar
        if (isHostedMode()) {
            onLoadingChanged(loading)
        } else {
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows the inline error, then queues TermsRunnable on the scroll view so it runs after this
     * visibility change is handled.
     */
    internal fun showError(message: String) {
        binding.errorLayout.visibility = View.VISIBLE
        binding.errorLayout.setError(message)
        binding.scrollView.post(TermsRunnable(this))
    }

    internal fun showDialog(message: String) {
        val dialogConfig = DialogBuilder()
        dialogConfig.layoutId = R.layout.layout_simple_dialog
        dialogConfig.heading = getString(R.string.label_cl_add_card_subheading)
        dialogConfig.dialogSubHeading = getString(R.string.cl_terms_error_subheading)
        dialogConfig.clickableId = R.id.okButton
        dialogConfig.clickableText = getString(R.string.cl_error_view_button)
        dialogConfig.imageUrl = R.drawable.ic_cl_error
        dialogConfig.buttonText = getString(R.string.cl_dialog_ok_button)
        dialogConfig.description = message
        dialogConfig.listener =
            TermsDismissCallback(this as CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>)
        dialog = dialogConfig.show(requireActivity())
    }

    @SuppressLint("RestrictedApi")
    internal fun setCheckBoxTint(
        pressed: AppCompatCheckBox, unchecked: Int, checked: Int
    ) {
        // The first matching state wins. A box that is not checked matches the first entry and
        // gets unchecked, and a checked box gets checked. For example, with gray unchecked and
        // green checked, ticking the box turns it green.
        val colorStateList: ColorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ), intArrayOf(
                unchecked, checked
            )
        )
        binding.checkBox.supportButtonTintList = colorStateList
    }

    @Instrumented
    inner class TermsWebViewClient() : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            setLoading(false)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The scheme is lowercased, so "HTTPS" counts as https. A tel: link, or a URL with no
            // scheme (null), takes the external-app branch.
            val scheme = Uri.parse(url).scheme?.lowercase(Locale.ROOT)
            if (scheme != "http" && scheme != "https") {
                // If no app handles the link, the ActivityNotFoundException is swallowed and the
                // link is still consumed.
                try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }
            WebViewInstrumentationCallbacks.loadUrlCalled(
                view
            )
            // http and https links load in this same WebView; returning true keeps the WebView
            // from loading them a second time.
            view.loadUrl(url)
            return true
        }

        init {
            // Runs when the client is constructed, so the loading state is shown before the first
            // page starts.
            setLoading(true)
        }
    }
}
