/*
 * Hides the checkbox error once the user ticks the checkbox; unticking leaves the error as it is,
 * so SaveEmailClickListener decides when it reappears.
 */
package edit_email_address.helpers

import android.view.View
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment

class ConfirmCheckboxClickListener(private val fragment: EditEmailAddressFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if(fragment.binding.checkbox.isChecked){
            fragment.binding.checkboxError.visibility = View.GONE
        }
    }
}
