/*
 * Responds to focus changes, with kind choosing the fragment type. Kind 0 queues a scroll of a
 * PostalAddressFragment's scroll view to the bottom and clears briveRexResponse. Any other kind
 * acts only on focus loss: it reads the EditEmailAddressFragment's email input and posts an error
 * key to its view model.
 */
package app.postaladdress

import android.view.View
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment
import ca.renlerix.bank.postal.address.PostalAddressFragment

class AddressFocusListener(
    val target: BaseNavFragment<*>,
    val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as PostalAddressFragment
                // Kind 0 ignores hasFocus, so this runs on both gain and loss. The scroll is
                // queued, while briveRexResponse is cleared at once.
                fragment.binding.scrollView.post(PostalFocusRunnable(fragment))
                fragment.briveRexResponse.clear()
            }

            else -> {
                val fragment = target as EditEmailAddressFragment
                // An empty field posts "emp_email_empty". Any text, even just spaces, posts an
                // empty string, because only isEmpty is checked.
                if (!hasFocus) {
                    fragment.binding.emailInput.isCursorVisible = true
                    val viewModel = fragment.viewModel
                    val emailValue = fragment.binding.emailInput.text.toString()
                    if (emailValue.isEmpty()) {
                        viewModel.errorMessage.postValue("emp_email_empty")
                    } else {
                        viewModel.errorMessage.postValue("")
                    }
                }
            }
        }
    }
}
