/*
 * Continues the flow after step-up authentication succeeds on the communication-method screen. It
 * builds the same argument bundle as StepUpErrorObserver. It then navigates to code verification
 * when the fragment is verifying a phone, or to email verification otherwise. The shared
 * stepUpAuthInProgress flag allows only one such navigation.
 */
package app.notifyme2

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import app.common.SessionFlags
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment

class StepUpSuccessObserver(val fragment: BankNotifyMeCommunicationMethodFragment): Observer<Any> {

    override fun onChanged(stepUpVerified: Any) {

        // A non-Boolean value throws ClassCastException; false then passes through without any
        // action.
        stepUpVerified as Boolean
        val originalTelephoneList = fragment.originalTelephoneList

        if (stepUpVerified) {

            val args = Bundle()
            args.putString("transientReferenceId", fragment.transientReferenceId.toString())
            // Always reports Phone Number here, even on the email path below.
            args.putString("stepUpInitiatedFrom", "Phone Number")
            args.putString("navigationFromWhichScreen", "NotifyMe")

            if (fragment.pageType == "EditCommunicationPage") {
                args.putString("NotifyMePageType", "EditCommunicationPage")
                args.putString("notifyMeEnrolmentState", fragment.notifyMeEnrolmentState)
            }

            if (fragment.pageType == "ConfirmCommunicationPage") {
                args.putString("NotifyMePageType", "ConfirmCommunicationPage")
                args.putString("notifyMeEnrolmentState", "DISABLED")
            }

            // The phone list is added only when it is non-empty.
            if (originalTelephoneList.size > 0) args.putParcelableArrayList("retrieveCardHolder", originalTelephoneList)

            if (fragment.fromAlertsSuccess) args.putBoolean("NotifyMeSuccessPage", SessionFlags.notifyMeSuccessPage)

            // isVerifying picks the destination: true opens code verification, false opens email
            // verification.
            if (fragment.isVerifying) {
                // Once set, the flag also blocks StepUpErrorObserver's navigation on this
                // fragment.
                if (!fragment.stepUpAuthInProgress) {
                    fragment.stepUpAuthInProgress = true
                    fragment.navController.navigate(
                        R.id.action_notifyMeCommunicationMethodFragment_to_verifyNotifyMeCodeFragment, args,
                        NavOptions.Builder().setPopUpTo(R.id.bankNotifyMeCommunicationMethodFragment, false).build()
                    )
                }

            } else {
                if (!fragment.stepUpAuthInProgress) {

                    fragment.stepUpAuthInProgress = true
                    fragment.navController.navigate(
                        R.id.action_notifyMeCommunicationMethodFragment_to_notifyMeVerifyEmailFragment,
                        args,
                        NavOptions.Builder().setPopUpTo(R.id.bankNotifyMeCommunicationMethodFragment, false).build()
                    )
                }

            }
        }
    }

}
