/*
 * Swaps the hint on phoneInputLayout as focus changes: the email string while focused, the
 * optional-field header text otherwise. Unlike HintFocusListener, it queues no scroll.
 */
package app.postaladdress

import android.view.View
import ca.renlerix.bank.postal.address.PostalAddressFragment

class SecondHintFocusListener(
    val fragment: PostalAddressFragment,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.binding.phoneInputLayout.hint = fragment.getString(R.string.email)
        } else {
            fragment.binding.phoneInputLayout.hint = fragment.getString(R.string.first_address_header_optional_text)

        }
    }
}
