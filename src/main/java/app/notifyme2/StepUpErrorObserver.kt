/*
 * Reacts to a step-up authentication error code on the communication-method screen. Code 900
 * builds a bundle describing the current page, enrolment state and phone list, then opens step-up
 * authentication once. Code 891 shows a try-again dialog, and any other code shows a generic
 * dialog. Both dialogs are kept on the fragment and cannot be dismissed by touching outside.
 * StepUpSuccessObserver builds the same bundle and shares the stepUpAuthInProgress flag with this
 * observer.
 */
package app.notifyme2

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import app.common.SessionFlags
import app.stepup.StepUpAuthErrorDialog
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment

class StepUpErrorObserver(val fragment: BankNotifyMeCommunicationMethodFragment) : Observer<Any> {

    override fun onChanged(stepUpErrorCode: Any) {

        // A non-Int value throws ClassCastException; an Int is smart-cast for the when branches.
        stepUpErrorCode as Int
        val originalTelephoneList = fragment.originalTelephoneList

        when (stepUpErrorCode) {
            900 -> {

                val args = Bundle()
                args.putString("transientReferenceId", fragment.transientReferenceId.toString())
                // isVerifying labels the origin as the phone number, otherwise as the email
                // address.
                if (fragment.isVerifying) args.putString("stepUpInitiatedFrom", "Phone Number")
                else args.putString("stepUpInitiatedFrom", "Email Address")

                args.putString("navigationFromWhichScreen", "NotifyMe")

                if (fragment.pageType == "EditCommunicationPage") {
                    args.putString("NotifyMePageType", "EditCommunicationPage")
                    args.putString("notifyMeEnrolmentState", fragment.notifyMeEnrolmentState)
                }

                if (fragment.pageType == "ConfirmCommunicationPage") {
                    args.putString("NotifyMePageType", "ConfirmCommunicationPage")
                    // The confirm page always reports DISABLED, while the edit page forwards the
                    // fragment's own enrolment state.
                    args.putString("notifyMeEnrolmentState", "DISABLED")
                }

                // An empty list is left out, so the key is absent rather than empty.
                if (originalTelephoneList.size > 0) args.putParcelableArrayList("retrieveCardHolder", originalTelephoneList)

                if (fragment.fromAlertsSuccess) args.putBoolean("NotifyMeSuccessPage", SessionFlags.notifyMeSuccessPage)

                // The flag stops a repeated 900 from pushing step-up authentication twice; it is
                // set before navigating.
                if (!fragment.stepUpAuthInProgress) {
                    fragment.stepUpAuthInProgress = true
                    // popUpTo the communication-method fragment, non-inclusive, clears entries
                    // above it but keeps it beneath step-up authentication.
                    fragment.navController.navigate(
                        R.id.action_global_stepUpAuthFragment, args,
                        NavOptions.Builder().setPopUpTo(R.id.bankNotifyMeCommunicationMethodFragment, false).build()
                    )
                }

            }

            891 -> {
                // The fragment is passed as the dialog's last argument, and the dialog is stored
                // on it.
                fragment.stepUpAuthGenericErrorDialog = StepUpAuthErrorDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.other_bank_alert_step_up_abandoned_try_again_title),
                    fragment.getString(R.string.other_bank_alert_step_up_abandoned_try_again_message),
                    fragment.getString(R.string.generic_step_up_try_again_button), fragment
                )
                fragment.stepUpAuthGenericErrorDialog.show()
                // Called after show, so the dialog cannot be dismissed by an outside tap.
                fragment.stepUpAuthGenericErrorDialog.setCanceledOnTouchOutside(false)

            }

            else -> {
                // The generic dialog gets an empty string in place of the try-again button text.
                fragment.stepUpAuthGenericErrorDialog = StepUpAuthErrorDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.bank_generic_error_dialog_title),
                    fragment.getString(R.string.bank_generic_error_dialog_message),
                    "", fragment
                )
                fragment.stepUpAuthGenericErrorDialog.show()
                fragment.stepUpAuthGenericErrorDialog.setCanceledOnTouchOutside(false)

            }

        }
    }
}
