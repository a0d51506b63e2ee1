/*
 * Updates the marketing opt-in section when the toggle flips. Switching on reveals the
 * confirmation checkbox, unticked, with the enabled status and the marketing-preferences title.
 * Switching off hides the checkbox and its error, clears the tick, and shows the disabled status
 * and the opting title. Both directions clear the checkbox, so consent must be given again after
 * every switch.
 */
package edit_email_address.helpers

import android.view.View
import android.widget.CompoundButton
import ca.renlerix.bank.R
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment

class OptInCheckedChangeListener(private val fragment: EditEmailAddressFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            fragment.binding.checkbox.visibility = View.VISIBLE
            fragment.binding.statusText.text =
                fragment.getString(R.string.cp_bank_contact_information_toggle_enabled_status)
            fragment.binding.checkbox.isChecked = false
            // Turning on counts as an edit only while isLoading is false, so setting the toggle
            // during loading does not set emailEdited. Turning off always sets it.
            if(!fragment.isLoading) {
                fragment.emailEdited = true
                fragment.isLoading = false
            }
            fragment.binding.title.text =
                fragment.getString(R.string.cp_bank_contact_information_marketing_preferences)
        } else {
            fragment.binding.checkbox.visibility = View.GONE
            fragment.binding.statusText.text =
                fragment.getString(R.string.cp_bank_contact_information_toggle_disabled_status)
            fragment.binding.checkboxError.visibility = View.GONE
            fragment.binding.checkbox.isChecked = false
            fragment.binding.title.text =
                fragment.getString(R.string.cp_bank_contact_information_marketing_opting)
            fragment.emailEdited = true
        }
    }
}
