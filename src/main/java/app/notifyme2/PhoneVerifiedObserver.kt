/*
 * Acts on a phone-verification result on the communication-method screen. When the contact-info
 * edit flag is set, it unwinds the back stack and opens the contact-information success screen.
 * Otherwise an edit page shows a success message and reloads contacts, and a confirm page enrols.
 * Any non-true value only clears the submitting flag.
 */
package app.notifyme2

import android.os.Bundle
import androidx.lifecycle.Observer
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment

class PhoneVerifiedObserver(val fragment: BankNotifyMeCommunicationMethodFragment) : Observer<Any> {

    override fun onChanged(phoneVerified: Any) {
        // Compares an Any with true, so only a Boolean true takes this branch; anything else is
        // treated as not verified.
        if (phoneVerified == true) {
            if (fragment.isContactInfoEditMobileScreen == true) {
                // Three pops unwind three back-stack entries before the success screen is pushed,
                // so back does not return to them.
                fragment.navController.popBackStack()
                fragment.navController.popBackStack()

                fragment.navController.popBackStack()

                val bundle = Bundle()
                bundle.putString("transientReferenceId", fragment.transientReferenceId)
                // Marks personalInformation as the origin for the success screen.
                bundle.putString("contactInformationSuccessFrom", "personalInformation")

                //Navigate to contact information success fragment
                fragment.navController.navigate(
                    R.id.action_bankNotifyMeCommunicationMethodFragment_to_contactInformationSuccessFragment, bundle
                )
            } else {
                if (fragment.pageType == "EditCommunicationPage") {

                    fragment.showMessage(fragment.getString(R.string.other_bank_alert_edit_success))
                    fragment.viewCreated = true
                    fragment.viewModel.retrieveAlertContacts(fragment.transientReferenceId.toString())
                    // The return stops the confirm-page check below; page types are compared as
                    // exact strings.
                    return
                }
                if (fragment.pageType == "ConfirmCommunicationPage") {
                    fragment.viewModel.enrol(fragment.transientReferenceId.toString())

                }

            }
        } else {
            fragment.isSubmitting = false
        }

    }
}
