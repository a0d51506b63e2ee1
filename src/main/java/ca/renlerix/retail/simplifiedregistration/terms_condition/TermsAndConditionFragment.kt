/*
 * Shows the terms and conditions step of a registration or card-linking flow, loading the English
 * or French terms page into one of two WebViews. onViewCreated reads the navigation args and
 * chooses the Quebec or default sections from the card's province. It hands the toolbar, buttons,
 * checkbox and back press to listener classes that hold this fragment, and it observes the view
 * model's error, link-result, session and checkbox-error streams. showPage fills the
 * language-specific labels, loads the page and configures that WebView. The WebView's client
 * brackets the load with setLoading.
 */
package ca.renlerix.retail.simplifiedregistration.terms_condition

import androidx.navigation.NavArgsLazy
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.binding4.RegistrationFormBinding
import app.card.observers.FragmentResultObserver
import app.dialog2.TermsOrDismissClickListener
import app.dialog2.AlertDialogHost
import app.dialog2.DialogBuilder
import app.ui.base.BaseNavFragment
import app.ui.base.addBackPressCallback
import ca.renlerix.retail.simplifiedregistration.R
import signup.WidgetContract
import com.newrelic.agent.android.instrumentation.Instrumented
import registration.terms.AcceptTermsClickListener
import registration.terms.DeclineTermsClickListener
import registration.terms.SimplifiedRegistrationViewModel
import registration.terms.TermsAcceptClickListener
import registration.terms.TermsAndConditionFragmentArgs
import registration.terms.TermsBackAction
import registration.terms.TermsCheckedChangeListener
import registration.terms.TermsDialogCallback
import registration.terms.TermsDismissAction
import registration.terms.ScrollDownRunnable
import registration.terms.ScrollUpRunnable
import app.util2.WebViewUtils
import java.util.Locale

@Instrumented
class TermsAndConditionFragment : BaseNavFragment<SimplifiedRegistrationViewModel>(
        SimplifiedRegistrationViewModel::class.java) {

    @JvmField var toolbarBinding: WidgetContract? = null
    lateinit var binding: RegistrationFormBinding
    /**
     * True only when the linked card's province equals CA-QC, ignoring case. A null address or
     * province gives false, because the nullable equals is true only for two nulls.
     */
    private var isQuebec: Boolean = false
    /**
     * Holds the last value passed to showPage: 0 for French, 1 for English.
     */
    var pageType: Int = 0
    /**
     * Replaced by a new dialog host each time networkErrorVisible emits true.
     */
    var progressHelper: AlertDialogHost? = null

    override val loadingView: View
        get() = getBinding().container

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without attaching it. The binding field itself is set in
        // onViewCreated, so getBinding must not run before that.
        val view = inflater.inflate(R.layout.registration_form, container, false)

        return RegistrationFormBinding.bind(view).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RegistrationFormBinding.bind(view)

        // This must come before showPage, which compares origin to LinkRewardsCard to pick the
        // button label.
        origin = args.origin
        // For example, "ca-qc" gives true and "CA-ON" gives false.
        isQuebec = args.linkCardData.addresses?.province.equals("CA-QC", true)

        // The two sections are always opposite: exactly one is visible.
        getBinding().contentPanel.quebecSection.visibility = if (isQuebec) View.VISIBLE else View.GONE
        getBinding().contentPanel.defaultSection.visibility = if (!isQuebec) View.VISIBLE else View.GONE

        getBinding().toolbar.apply {
            closeButton?.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_ab_back)
            }
            findViewById<View>(R.id.action).setOnClickListener(TermsOrDismissClickListener(this@TermsAndConditionFragment, 1))
            setOnBackClickListener(TermsDismissAction(this@TermsAndConditionFragment))
        }

        getBinding().nextButton.setOnClickListener(TermsAcceptClickListener(this@TermsAndConditionFragment))
        getBinding().contentPanel.termsCheckBox.setOnCheckedChangeListener(TermsCheckedChangeListener(this@TermsAndConditionFragment))
        getBinding().contentPanel.buttons.leftButton.setOnClickListener(AcceptTermsClickListener(this@TermsAndConditionFragment))
        getBinding().contentPanel.buttons.rightButton.setOnClickListener(DeclineTermsClickListener(this@TermsAndConditionFragment))
        // A system back press runs TermsBackAction, just as the toolbar's back control is bound to
        // TermsDismissAction.
        addBackPressCallback { TermsBackAction(this@TermsAndConditionFragment).invoke() }
        viewModel().errorMessage.observe(viewLifecycleOwner, errorObserver)
        viewModel().linkCardResult.observe(viewLifecycleOwner, FragmentResultObserver(this, 1))
        // An expired session (unauthorized link) asks the user to sign in again.
        viewModel().networkErrorVisible.observe(viewLifecycleOwner) { visible ->
            if (visible) {
                // The loading layout is hidden first, so the dialog is not shown over a spinner
                // that never ends.
                setLoading(false)
                progressHelper = DialogBuilder().apply {
                    heading = getString(R.string.session_expired)
                    description = getString(R.string.session_expired_message)
                    listener = TermsDialogCallback(this@TermsAndConditionFragment)
                }.show(requireActivity())
            }
        }
        // The same colour is passed for both states, so the box looks the same checked or
        // unchecked: black when cleared, error_register when flagged.
        viewModel().clearCheckboxError.observe(viewLifecycleOwner) {
            setCheckBoxTint(
                    ContextCompat.getColor(requireContext(), R.color.black),
                    ContextCompat.getColor(requireContext(), R.color.black)
            )
        }

        viewModel().showCheckboxError.observe(viewLifecycleOwner) {
            setCheckBoxTint(
                    ContextCompat.getColor(requireContext(), R.color.error_register),
                    ContextCompat.getColor(requireContext(), R.color.error_register)
            )
        }

        // French terms for Quebec or a French device language, English otherwise
        val languageSettings = if (isQuebec || Locale.getDefault().language == Locale.CANADA_FRENCH.language) 1 else 0
        // Note the inverted mapping: 1 selects PAGE_FRENCH_LANGUAGE, whose value is 0. For
        // example, an Ontario card on a fr-FR device matches language "fr", so the French page is
        // shown.
        when (languageSettings) {
            0 -> showPage(PAGE_ENGLISH_LANGUAGE)
            1 -> showPage(PAGE_FRENCH_LANGUAGE)
        }
    }

    /**
     * The public binding property already produces a getBinding() JVM getter, so this private
     * accessor is renamed to avoid a signature clash.
     */
    @JvmName("formBinding")
    private fun getBinding() = binding

    private fun viewModel() = viewModel

    /**
     * Sets the label, title, consent text and URL for one language, hides the other WebView and
     * clears the error view. A pageType matching neither constant only records the value and
     * scrolls to the top.
     */
    fun showPage(pageType: Int) {
        this.pageType = pageType
        when (pageType) {
            PAGE_FRENCH_LANGUAGE -> {
                // While origin is still empty, before onViewCreated runs, the false branch is
                // taken.
                getBinding().nextButton.text = when (origin == "LinkRewardsCard") {
                    true -> getString(2132019681)
                    false -> getString(2132019627)
                }
                getBinding().toolbar.setTitle(getString(2132019182))
                getBinding().contentPanel.frenchWebView.apply {
                    // The URL is the domain string followed by the path string formatted with the
                    // language code.
                    loadUrl(getString(R.string.terms_conditions_domain) + getString(R.string.terms_conditions_path, "fr"))
                }
                getBinding().contentPanel.englishWebView.isVisible = false
                configureWebView(getBinding().contentPanel.frenchWebView)
                getBinding().contentPanel.consentText.text = getString(2132019708)
                getBinding().contentPanel.quebecTitle.visibility = View.GONE
                getBinding().contentPanel.quebecMessage.visibility = View.GONE
                getBinding().contentPanel.errorView.visibility = View.GONE
            }
            PAGE_ENGLISH_LANGUAGE -> {
                getBinding().nextButton.text = when (origin == "LinkRewardsCard") {
                    true -> getString(2132019680)
                    false -> getString(2132019626)
                }
                getBinding().toolbar.setTitle(getString(2132019709))
                getBinding().contentPanel.englishWebView.apply {
                    loadUrl(getString(R.string.terms_conditions_domain) + getString(R.string.terms_conditions_path, "en"))
                }
                getBinding().contentPanel.frenchWebView.isVisible = false
                configureWebView(getBinding().contentPanel.englishWebView)
                getBinding().contentPanel.consentText.text = getString(2132019707)
                getBinding().contentPanel.quebecTitle.visibility = if (isQuebec) View.VISIBLE else View.GONE
                // Evaluates to the same visibility as quebecTitle: both are shown only for Quebec.
                getBinding().contentPanel.quebecMessage.visibility = if (!isQuebec) View.GONE else View.VISIBLE
                getBinding().contentPanel.errorView.visibility = View.GONE
            }
        }
        with(getBinding().contentPanel.scrollView) {
            // Posted so the scroll to the top runs after the view applies the visibility and
            // content changes above.
            post(ScrollUpRunnable(this))
        }
    }

    fun setLoading(isLoading: Boolean) {
        // The loading layout and the scroll view are always opposite, so loading hides the terms
        // content.
        getBinding().loadingLayout.isVisible = isLoading
        getBinding().contentPanel.scrollView.isVisible = !isLoading
    }

    @SuppressLint("RestrictedApi")
    fun setCheckBoxTint(unchecked: Int, checked: Int) {
        // The first matching state set wins. The negative attribute matches views without
        // state_checked, so unchecked boxes get the first colour and checked boxes the second.
        val colorStates = ColorStateList(
                arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                ), intArrayOf(
                unchecked,
                checked
        )
        )
        // This is an AppCompat restricted API, hence the lint suppression above.
        getBinding().contentPanel.termsCheckBox.setSupportButtonTintList(colorStates)
    }

    /**
     * Called for every view-model error message through errorObserver.
     */
    fun setError(message: String) {
        getBinding().contentPanel.errorView.visibility = View.VISIBLE
        getBinding().contentPanel.errorView.setError(message)
        with(getBinding().contentPanel.scrollView) {
            // Posted after the error view is revealed, so the scroll measures the updated layout.
            post(ScrollDownRunnable(this))
        }
    }

    /**
     * Each call builds a new PageWebViewClient, whose init shows loading until that view reports
     * onPageFinished.
     */
    fun configureWebView(webView: WebView) {
        WebViewUtils.setUp(webView)
        webView.isVisible = true
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = PageWebViewClient()
        webView.isVerticalScrollBarEnabled = true
        getBinding().contentPanel.errorView.visibility = View.GONE
        webView.settings.apply {
            // DOM storage and the database API are enabled for the page's scripts. Overview mode
            // with a wide viewport lays the page out at its own width and zooms out to fit the
            // screen.
            domStorageEnabled = true
            databaseEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
    }

    /**
     * Initialised at construction, so it is ready when onViewCreated registers it.
     */
    private val errorObserver = Observer<String> { message ->
        setError(message)
    }

    val args: TermsAndConditionFragmentArgs by NavArgsLazy(TermsAndConditionFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Empty until onViewCreated copies args.origin.
     */
    var origin: String = ""

    /**
     * Inner so it can reach the fragment's setLoading. Constructing it sets loading on at once.
     */
    inner class PageWebViewClient : WebViewClient() {
        init {
            setLoading(true)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            setLoading(false)
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Every link is loaded in this same WebView. Returning true tells WebView the app has
            // handled the URL.
            view.loadUrl(url)
            return true
        }
    }

    /**
     * These values run opposite to languageSettings in onViewCreated, where 1 means French.
     */
    private companion object {
        private const val PAGE_FRENCH_LANGUAGE = 0
        private const val PAGE_ENGLISH_LANGUAGE = 1
    }
}
