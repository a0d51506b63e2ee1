/*
 * When run, scrolls the fragment's scrollView to its bottom; AddressFieldFocusListener posts it
 * when its field gains focus.
 */
package app.postaladdress

import android.view.View
import ca.renlerix.bank.postal.address.PostalAddressFragment

class ScrollFieldIntoViewRunnable(val fragment: PostalAddressFragment) : Runnable {
    override fun run() {
        fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }
}
