/*
 * Reacts to an update failure flag: it always hides the loading indicator, and shows the generic
 * error dialog only when the flag is false and the notify-me enrolment state equals statusEnabled.
 */
package app.contactinfo2

import androidx.lifecycle.Observer
import app.util.date.ConfirmationDialogHelper
import ca.renlerix.bank.R
import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment

class UpdateFailureObserver(private val fragment: PersonalInformationFragment): Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Null and true only hide the loading indicator; a non-Boolean value makes this cast
        // throw.
        val updateFailure = t as Boolean?
        fragment.setLoadingVisible(false)
        if(updateFailure==false){
            if(fragment.notifyMeEnrolmentState == fragment.statusEnabled) {
                ConfirmationDialogHelper.show(fragment.requireActivity(),fragment.getString(R.string.error_message_generic_general))
                return
            }
        }
    }

}
