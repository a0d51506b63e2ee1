/*
 * Acts only when focus leaves the field read from binding.phoneInput: it restores the cursor,
 * turns suggestions back on and posts "input_text_empty" to unitAddressInput if the field is
 * blank, otherwise an empty string. Gaining focus does nothing here.
 */
package app.postaladdress

import android.view.View
import ca.renlerix.bank.postal.address.PostalAddressFragment

class AddressLineFocusListener(
    val fragment: PostalAddressFragment,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.binding.phoneInput.isCursorVisible = true
            fragment.showSuggestions = true
            val editTextString =  fragment.binding.phoneInput.text.toString()
                if (editTextString.isEmpty()){
                    fragment.viewModel.unitAddressInput.postValue("input_text_empty")
            } else {
                    fragment.viewModel.unitAddressInput.postValue("")
            }
        }
    }
}
