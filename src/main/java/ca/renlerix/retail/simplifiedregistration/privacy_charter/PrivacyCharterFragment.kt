/*
 * Shows the privacy charter page in a WebView, in French or English. onViewCreated sets up the
 * WebView, toolbar and back handling. It then takes one of two paths. When
 * userSettingsRepository.checked is true, it shows a language toggle and starts on French;
 * otherwise it hides contentLayout and follows the device language. Both paths end in
 * loadPolicyPage, which records the language and loads the page URL. LoadingWebViewClient shows
 * the loading layout as soon as it is built and hides it once a page finishes.
 */
package ca.renlerix.retail.simplifiedregistration.privacy_charter

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import app.ui.base.BaseNavFragment
import app.ui.base.addBackPressCallback
import ca.renlerix.retail.simplifiedregistration.R
import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.core.content.ContextCompat
import signup.WidgetContract
import app.binding4.WebViewLayoutBinding
import java.util.Locale
import javax.inject.Inject
import app.privacy.navigation.BackNavigationHandler
import app.privacy.navigation.EnglishLanguageClickListener
import app.privacy.navigation.FrenchLanguageClickListener
import app.privacy.navigation.PrivacyCharterBackAction
import app.privacy.navigation.PrivacyCharterPdfClickListener
import app.privacy.navigation.PrivacyCharterViewModel
import app.privacy.navigation.ToggleGroupCheckListener
import app.estatement.view.StatementView
import app.util2.WebViewUtils

@Instrumented
class PrivacyCharterFragment : BaseNavFragment<PrivacyCharterViewModel>(PrivacyCharterViewModel::class.java) {

    /**
     * Assigned in onCreateView, so it must not be read before that runs.
     */
    internal lateinit var binding: WebViewLayoutBinding

    @Inject
    internal lateinit var userSettingsRepository: StatementView

    @Inject
    internal lateinit var dataStore: WidgetContract

    /**
     * Holds the language code of the last requested page; it stays "en" until loadPolicyPage first
     * runs.
     */
    var language = "en"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebViewLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WebViewUtils.setUp(binding.webView)
        binding.webView.webChromeClient = WebChromeClient()
        // Building this client makes loadingLayout visible at once, so the loader shows before the
        // first load starts.
        binding.webView.webViewClient = LoadingWebViewClient(binding.loadingLayout)
        binding.webView.settings.apply {
            domStorageEnabled = true
            databaseEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            // Serves a cached copy whenever one exists, even if expired, and goes to the network
            // only when nothing is cached.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }

        binding.webView.isVerticalScrollBarEnabled = true

        // closeButton is nullable, so this step is skipped when the toolbar has none; when
        // present, it is shown with a print icon.
        binding.toolbar.closeButton?.apply {
            isVisible = true
            setImageResource(R.drawable.ic_print)
        }
        binding.toolbar.findViewById<View>(R.id.pdf_Button)
            .setOnClickListener(PrivacyCharterPdfClickListener(this))

        binding.toolbar.setOnBackClickListener(BackNavigationHandler(this))

        addBackPressCallback { PrivacyCharterBackAction(this).invoke() }

        // Bilingual mode: show the language toggle and start on the French page
        if (userSettingsRepository.checked) {
            binding.toggleGroup.isVisible = true
            binding.toolbar.setTitle(getString(R.string.myaccount_privacy_policy_title))

            // The French button is checked before the check listener is added below, so this first
            // selection never reaches ToggleGroupCheckListener. That is why the checkmark is set
            // on firstButton by hand.
            binding.toggleGroup.check(R.id.frenchButton)
            binding.firstButton.setOnClickListener(FrenchLanguageClickListener(this))
            binding.secondButton.setOnClickListener(EnglishLanguageClickListener(this))

            val checkMarkIcon: Drawable? = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_checkmark)
            binding.firstButton.icon = checkMarkIcon
            // MaterialButton takes icon padding in pixels, so this is 40px on every screen
            // density.
            binding.firstButton.iconPadding = 40
            binding.toggleGroup.addOnButtonCheckedListener(
                ToggleGroupCheckListener(
                    arrayListOf(binding.firstButton, binding.secondButton),
                    checkMarkIcon,
                ),
            )
            loadPolicyPage("fr")
        }

        // The bilingual branch has already loaded the French page; returning here keeps the
        // device-locale code below from replacing it.
        if (userSettingsRepository.checked) {
            return
        }

        binding.contentLayout.isVisible = false
        // Without the language toggle, the page follows the device language
        val title: String?

        if (Locale.getDefault().language == Locale.CANADA_FRENCH.language) {
            title = getString(R.string.myaccount_privacy_policy_title)
            loadPolicyPage("fr")
        } else {
            title = getString(R.string.myaccount_privacy_policy_title_en)
            loadPolicyPage("en")
        }

        binding.toolbar.setTitle(title)
    }

    /**
     * Builds the URL as the privacy_charter_policy_wr string followed by
     * privacy_charter_policy_pdf formatted with the code. For example, "fr" fills the language
     * slot of the second string with "fr".
     */
    fun loadPolicyPage(lang: String) {
        language = lang
        binding.webView.loadUrl(
            getString(R.string.privacy_charter_policy_wr) + getString(
                R.string.privacy_charter_policy_pdf,
                language
            )
        )
    }

    class LoadingWebViewClient(private val loadingView: View) : WebViewClient() {

        init {
            loadingView.isVisible = true
        }

        /**
         * Loads every link in this same WebView and returns true, so navigation never leaves to
         * another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            view.loadUrl(request.url.toString())
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Only init shows the loader, so later page loads run without it.
            loadingView.isVisible = false
        }
    }
}
