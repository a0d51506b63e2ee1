/*
 * Handles toolbar back: when the fragment's emailEdited flag is set it shows the contextHelper
 * prompt instead of leaving, otherwise it performs the activity's normal back navigation.
 */
package edit_email_address.helpers

import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar

class CancelBackClickListener(val fragment: EditEmailAddressFragment) :
    CttCenteredBackClickListenerToolbar.BackClickListener {

    override fun onBackClick() {
        if (fragment.emailEdited) {
            fragment.contextHelper.show()
        } else {
            fragment.requireActivity().onBackPressed()
        }
    }
}
