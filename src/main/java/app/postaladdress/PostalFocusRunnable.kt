/*
 * Scrolls the postal address scroll view fully down when run, after AddressFocusListener posts it.
 */
package app.postaladdress

import android.view.View
import ca.renlerix.bank.postal.address.PostalAddressFragment

class PostalFocusRunnable(
    val fragment: PostalAddressFragment,
) : Runnable {
    override fun run() {
        fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }
}
