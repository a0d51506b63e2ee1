/*
 * Observes the success flag and, on true, moves to the review-details step, carrying the login
 * details forward with an empty flag string; false does nothing.
 */
package norteto.confirmemail

import androidx.lifecycle.Observer
import ca.renlerix.bank.createdigitalprofile.enrol_step_four.NorteToConfirmEmailFragment
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData

class ConfirmEmailNavigator(val fragment: NorteToConfirmEmailFragment) : Observer<Boolean> {

    override fun onChanged(event: Boolean) {
        if (event) {
            // The empty fourth value sets this bundle apart from the one ChangeEmailClickListener
            // builds, which passes the change-email flag.
            val bundle = NorteToCreateLoginBundleData(
                fragment.navArgs.norteToCreateLoginBundleInfo?.emailAddress,
                fragment.navArgs.norteToCreateLoginBundleInfo?.UserName,
                fragment.navArgs.norteToCreateLoginBundleInfo?.password,
                "",
                false
            )
            fragment.navController.navigate(
                NorteToReviewDetailsFragAction(fragment.navArgs.norteToBundleInfo, bundle)
            )
        }
    }
}
