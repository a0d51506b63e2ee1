/*
 * Handles focus changes on the field read from binding.emailInput. When focus leaves, it turns the
 * cursor and suggestions back on and reports through streetAddressInput whether the field is
 * blank. When focus arrives, it queues a scroll of the form.
 */
package app.postaladdress

import android.view.View
import ca.renlerix.bank.postal.address.PostalAddressFragment

class AddressFieldFocusListener(
    val fragment: PostalAddressFragment,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.binding.emailInput.isCursorVisible = true
            fragment.showSuggestions = true
            val editTextString = fragment.binding.emailInput.text.toString()
            if (editTextString.isEmpty()){
                    // A blank field posts the marker "input_text_empty" and anything else posts an
                    // empty string, so observers can tell the two states apart.
                    fragment.viewModel.streetAddressInput.postValue("input_text_empty")
            } else {
                fragment.viewModel.streetAddressInput.postValue("")
            }
        } else {
            fragment.binding.scrollView.post(ScrollFieldIntoViewRunnable(fragment))
        }
    }
}
