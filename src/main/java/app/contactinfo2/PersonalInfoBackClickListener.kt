/*
 * Handles the toolbar back tap: if phoneTypeChanged is set, it shows phoneSelectionHelper and
 * stays on the screen, otherwise it runs the activity's normal back handling.
 */
package app.contactinfo2

import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar

class PersonalInfoBackClickListener(val fragment: PersonalInformationFragment) :
    CttCenteredBackClickListenerToolbar.BackClickListener {
    override fun onBackClick() {
        if (fragment.phoneTypeChanged) {
            fragment.phoneSelectionHelper.show()
        } else {
            fragment.requireActivity().onBackPressed()
        }
    }
}
