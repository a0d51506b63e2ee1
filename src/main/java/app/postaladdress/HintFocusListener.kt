/*
 * Swaps the hint on emailInputLayout as focus changes. On gain, it queues a scroll to the bottom
 * of the form and shows the email string; on loss, it shows the optional-field header text.
 */
package app.postaladdress

import android.view.View
import ca.renlerix.bank.postal.address.PostalAddressFragment

class HintFocusListener(
    val fragment: PostalAddressFragment,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.binding.scrollView.post(ScrollHintIntoViewRunnable(fragment))
            fragment.binding.emailInputLayout.hint = fragment.getString(R.string.email)
        } else {
            fragment.binding.emailInputLayout.hint = fragment.getString(R.string.first_address_header_optional_text)

        }
    }
}
