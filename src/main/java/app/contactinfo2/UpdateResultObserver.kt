/*
 * Handles the result of a cardholder update. False shows the generic error dialog and keeps the
 * screen open. Otherwise, for an enrolled user, it uses the marker from AlertContactsObserver to
 * check whether the matched input changed. If it did, it shows the phone update dialog, and if not
 * it navigates back.
 */
package app.contactinfo2

import androidx.lifecycle.Observer
import app.util.date.ConfirmationDialogHelper
import ca.renlerix.bank.R
import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment

class UpdateResultObserver(private val fragment: PersonalInformationFragment): Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Only false counts as failure; null and true take the success path.
        val result = t as Boolean?
        fragment.setLoadingVisible(false)
        if (result == false) {
            ConfirmationDialogHelper.show(fragment.requireActivity(),
                fragment.getString(R.string.error_message_generic_general))
            return
        }

        if(fragment.notifyMeEnrolmentState == fragment.statusEnabled) {
            if (fragment.pendingSecondaryValue
                    .equals("PrimaryMatched")
            ) {

                    // Example: "(416) 555-1234" matched input1 at load, and the user saved "(416)
                    // 555-9999", so the texts differ and the dialog is shown instead of leaving.
                    if (!fragment.pendingPrimaryValue
                            .equals(fragment.binding.input1.getText().toString())
                    ) {
                        fragment.showPhoneUpdateDialog()
                        return
                    }

            }
            else if (fragment.pendingSecondaryValue
                    .equals("SecondaryMatched")
            ) {

                if (!fragment.pendingPrimaryValue
                        .equals(fragment.binding.input2.getText().toString())
                ) {
                    fragment.showPhoneUpdateDialog()
                    return
                }

            }
            // Also reached when no marker was set.
            fragment.navigateBackFromScreen()

        } else
            fragment.navigateBackFromScreen()
    }
}
