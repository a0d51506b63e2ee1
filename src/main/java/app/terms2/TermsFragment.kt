/*
 * Shows a fixed terms page in a WebView, with a title and a loader. onCreateView builds binding by
 * hand from three child views. binding is internal so that TermsWebViewClient can hide the loader
 * once the page finishes. onViewCreated enables JavaScript and wide-viewport fitting and forces
 * software rendering. It then loads the URL that StringFormatter.format builds from
 * settings_gateway_url and the page path.
 */
package app.terms2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseNavFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import util.StringFormatter
import app.ui.binding5.WebLoaderBinding

@Instrumented
class TermsFragment : BaseNavFragment<TermsViewModel>(TermsViewModel::class.java) {

    internal lateinit var binding: WebLoaderBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_around_the_house,container,false)
        // The cast throws if the layout's root is not a ConstraintLayout.
        binding = WebLoaderBinding(view as ConstraintLayout, view.findViewById(R.id.web_view), view.findViewById(R.id.title), view.findViewById(R.id.loader))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = "Online Account Terms and Conditions"
        binding.loader.visibility = View.VISIBLE
        binding.webView.settings.run {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val termsUrl = "sample_app/terms_conditions_bank_en.html"
        val url = StringFormatter.format(getString(R.string.settings_gateway_url), termsUrl)
        binding.webView.webViewClient = TermsWebViewClient(this)
        binding.webView.loadUrl(url)
    }
}
