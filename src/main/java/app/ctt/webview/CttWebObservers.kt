package app.ctt.webview

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.retail.webview.ctt.CttInternalWebFragment
import ca.renlerix.retail.webview.ctt.GalmeTixBannerFragment

/** Shows the internal page's progress while it loads. */
class InternalLoadingObserver(private val fragment: CttInternalWebFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) = fragment.showProgress(value)
}

/** Loads the internal page of the arguments again when a queued reload runs. */
class InternalEventObserver(private val fragment: CttInternalWebFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.binding.webView.loadUrl(fragment.args.uri.toString())
    }
}

/** The banner page shows its loader while it loads. */
class BannerLoadingObserver(private val fragment: GalmeTixBannerFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.loaderView.visibility = if (value) View.VISIBLE else View.GONE
    }
}

/** Loads the banner page of the arguments again when a queued reload runs. */
class BannerEventObserver(private val fragment: GalmeTixBannerFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.binding.webView.loadUrl(fragment.args.uri.toString())
    }
}
