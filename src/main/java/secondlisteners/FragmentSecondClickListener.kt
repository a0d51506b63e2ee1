package secondlisteners

import android.view.View
import ca.renlerix.retail.webview.ctt.GalmeTixFragment

/**
 * Click on reject: declining the terms closes the hosting activity.
 */
class FragmentSecondClickListener(val fragment: GalmeTixFragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireActivity().finish()
    }
}
