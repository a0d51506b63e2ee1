/*
 * Shows a web page of terms. The binding is inflated in onCreateView. onViewCreated then sets the
 * heading, shows the loader, configures the WebView and loads the page, and the loader is hidden
 * once loading finishes.
 */
package englishterms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import app.screen.WebPageBinding
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.bank.estatement.R
import estatement.EStatementViewModel
import util.StringFormatter

/** The English page of the e-statement terms pager (EStatementFragment is the French one). */
class EnglishTermsFragment : BaseNavFragment<EStatementViewModel>(EStatementViewModel::class.java) {

    /**
     * Assigned in onCreateView; reading it before that throws.
     */
    lateinit var binding: WebPageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = WebPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The heading is fixed English text, matching this page's language.
        binding.statusText.text = "eStatements Terms and Conditions"
        binding.loader.isVisible = true
        // The page runs with JavaScript enabled, while overview mode and the wide viewport scale
        // it to the screen width.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        // onPageFinished can fire more than once, and each call hides the loader.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.loader.isVisible = false
            }
        }
        // The URL is built by formatting the link_file_url resource with this page's relative
        // path.
        binding.webView.loadUrl(StringFormatter.format(getString(R.string.link_file_url), "sample_app/estatement_conditions_new_en.html"))
    }
}
