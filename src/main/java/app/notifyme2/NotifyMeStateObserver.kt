/*
 * Handles the enrolment result. Success while the fragment is loading marks notify-me enabled in
 * the fragment and in preferences, and then either opens mobile verification or reloads alert
 * contacts. Any other value clears the submitting flag.
 */
package app.notifyme2

import androidx.lifecycle.Observer
import ca.renlerix.app.SharedPreferencesHelper
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment

class NotifyMeStateObserver(private val fragment: BankNotifyMeCommunicationMethodFragment): Observer<Boolean?> {
    override fun onChanged(success: Boolean?) {
        // A null result, or a loading flag that is not true, falls to the else branch.
        if (success == true && fragment.isLoading == true) {
            fragment.isSubmitting = true
            fragment.notifyMeEnrolmentState = "ENABLED"
            val verificationStatus = fragment.verificationStatus
            // The fragment state is set in every case, but the preference is written only when a
            // verification status exists.
            if (verificationStatus != null) {
                SharedPreferencesHelper.putString(verificationStatus.preferences, "notifymeState", "ENABLED")
            }

            // On the confirmation page with zero alert phones, verification replaces the contact
            // reload, hence the early return.
            if (fragment.pageType == "ConfirmCommunicationPage") {
                if (fragment.mRetrieveAlertContactsResponse.phones.size == 0) {
                    val verifyCode = fragment.verifyCode
                    val phonesSize = fragment.mRetrieveAlertContactsResponse.phones.size
                    fragment.navigateToVerifyMobile(phonesSize, verifyCode)
                    return
                }
            }
            fragment.viewModel.retrieveAlertContacts(fragment.transientReferenceId.toString())

        } else {
            fragment.isSubmitting = false
        }
    }

}
