/*
 * Gives the cancel button the same rule as toolbar back: unsaved edits, flagged by emailEdited,
 * show contextHelper; otherwise the activity simply goes back.
 */
package edit_email_address.helpers

import android.view.View
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment

class CancelClickListener(private val fragment: EditEmailAddressFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if (fragment.emailEdited) {
            fragment.contextHelper.show()
        } else {
            fragment.requireActivity().onBackPressed()
        }
    }
}
