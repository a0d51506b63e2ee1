/*
 * Shows the e-statement service terms in a WebView, with a loading indicator and a fixed title.
 * The fragment inflates WebPageBinding in onCreateView. Then onViewCreated configures the WebView,
 * attaches EStatementWebViewClient and loads an HTML page whose URL is built from a string
 * resource. The client reads this fragment's binding to hide the loader once the page finishes.
 */
package estatement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import app.ui.base.BaseNavFragment

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks

import app.screen.WebPageBinding

import util.StringFormatter

@Instrumented
class EStatementFragment : BaseNavFragment<EStatementViewModel>(EStatementViewModel::class.java) {
    /**
     * This is assigned in onCreateView. Reading it earlier, as in onViewCreated or in the client's
     * callbacks, would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: WebPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val webPageBinding =
            WebPageBinding.inflate(inflater, container, false)
        binding = webPageBinding
        val root: View = webPageBinding.root
        return root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.statusText.text = "Modalités du service des relevés électroniques"
        // The loader stays visible until EStatementWebViewClient.onPageFinished hides it.
        binding.loader.isVisible = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        val name="estatement_conditions_new_fr"
        // The link_file_url resource and the relative path
        // sample_app/estatement_conditions_new_fr.html are passed to StringFormatter.format to
        // form the address.
        val url = StringFormatter.format(getString(R.string.link_file_url),"sample_app/$name.html")

        // The client is attached before loadUrl, so the first page's finish event and any later
        // link taps go through it.
        binding.webView?.webViewClient = EStatementWebViewClient(this)
        // The instrumentation callback is notified just before each loadUrl call, and the client
        // repeats this for followed links.
        WebViewInstrumentationCallbacks.loadUrlCalled(binding.webView)
        binding?.webView?.loadUrl(url)



    }
}
