/*
 * When run, scrolls the fragment's scrollView to its bottom; HintFocusListener posts it when the
 * emailInputLayout field gains focus.
 */
package app.postaladdress

import android.view.View
import ca.renlerix.bank.postal.address.PostalAddressFragment

class ScrollHintIntoViewRunnable(val fragment: PostalAddressFragment) : Runnable {
    override fun run() {
        fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }
}
