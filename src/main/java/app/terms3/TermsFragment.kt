/*
 * Shows the terms page in a WebView. onCreateView inflates web_loader_alt and builds the binding
 * by hand. onViewCreated then sets a fixed title, shows the loader and loads a page under the
 * base_url resource. TermsWebViewClient hides the loader when the page finishes, and it reads
 * binding to do so.
 */
package app.terms3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.base.BaseNavFragment
import app.ui.binding5.WebLoaderAltBinding
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import com.newrelic.agent.android.instrumentation.Instrumented
import util.StringFormatter

@Instrumented
class TermsFragment : BaseNavFragment<TermsViewModel>(TermsViewModel::class.java) {

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WebLoaderAltBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.web_loader_alt, container, false)
        // missingId tracks the view being looked up, so the exception names the first required
        // view that was not found.
        var missingId = R.id.web_view
        val webView = view.findViewById<WebView>(R.id.web_view)
        if (webView != null) {
            missingId = R.id.title
            val title = view.findViewById<TextView>(R.id.title)
            if (title != null) {
                missingId = R.id.loader
                val loader = view.findViewById<CTCLottieLoaderView>(R.id.loader)
                if (loader != null) {
                    // The root view is cast to ConstraintLayout, so the layout's root must be one.
                    binding = WebLoaderAltBinding(
                        view as ConstraintLayout,
                        webView,
                        title,
                        loader
                    )
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = "modalités complètes des comptes en ligne"
        binding.loader.isVisible = true
        // JavaScript is turned on, and the overview and wide-viewport settings let the page lay
        // out at its own width and zoom out to fit the screen.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        val url = StringFormatter.combine(getString(R.string.base_url), "triangle_app/terms_conditions_bank_fr.html")
        binding.webView.webViewClient = TermsWebViewClient(this)
        binding.webView.loadUrl(url)
    }

}
