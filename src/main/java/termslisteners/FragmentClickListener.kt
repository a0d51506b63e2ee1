package termslisteners

import android.view.View
import ca.renlerix.retail.webview.ctt.GalmeTixFragment

/**
 * Click on the terms text: loads the terms page from the fragment's arguments into its web view again.
 */
class FragmentClickListener(val fragment: GalmeTixFragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.webView?.loadUrl(fragment.getArgs().uri.toString())
    }
}
