/*
 * On any focus change, gained or lost, queues PostalFocusRunnable on the scroll view and clears
 * the fragment's briveRexResponse.
 */
package app.postaladdress

import android.view.View
import ca.renlerix.bank.postal.address.PostalAddressFragment

class AddressFieldFocusChangeListener(
    val fragment: PostalAddressFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        fragment.binding.scrollView.post(PostalFocusRunnable(fragment))
        fragment.briveRexResponse.clear()
    }
}
