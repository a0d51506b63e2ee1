/*
 * Observes the save-success flag and navigates to the review step only on true; false values do
 * nothing.
 */
package app.addemail

import androidx.lifecycle.Observer
import ca.renlerix.bank.createdigitalprofile.add_change_email.NorteToAddEmailFragment
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData

/**
 * Once the email has been saved, moves on to the review step with the entered email.
 */
class SubmitResultObserver(val fragment: NorteToAddEmailFragment) :
    Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value) {
            // The bundle keeps the user name and password from the arguments, but the fourth field
            // is empty and the last flag is false whatever the marketing checkbox shows.
            val reviewAccountCreationData = NorteToCreateLoginBundleData(
                fragment.binding.emailInput.inputText,
                fragment.args.norteToCreateLoginBundleInfo?.UserName,
                fragment.args.norteToCreateLoginBundleInfo?.password, "", false
            )
            fragment.navController.navigate(
                ReviewAccountFragAction(
                    fragment.args.norteToBundleInfo, reviewAccountCreationData
                )
            )
        }
    }
}
