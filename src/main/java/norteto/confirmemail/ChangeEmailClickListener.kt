/*
 * Sends the user to change their email. It dispatches an analytics event, then navigates with the
 * current login details and the change-email flag string as the fourth bundle value.
 */
package norteto.confirmemail

import android.view.View
import analytics.events.NorteToEvent
import ca.renlerix.bank.createdigitalprofile.enrol_step_four.NorteToConfirmEmailFragment
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData

class ChangeEmailClickListener(val fragment: NorteToConfirmEmailFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.analyticsEventBus.dispatch(NorteToEvent("cdp_enrolment_step4_change_email_android"))
        // Each login field is null when the nav args carry no login bundle; the last argument is
        // false here, as in ConfirmEmailNavigator.
        val bundle = NorteToCreateLoginBundleData(
            fragment.navArgs.norteToCreateLoginBundleInfo?.emailAddress,
            fragment.navArgs.norteToCreateLoginBundleInfo?.UserName,
            fragment.navArgs.norteToCreateLoginBundleInfo?.password,
            fragment.getString(R.string.create_digital_profile_fragment_change_email_flag),
            false
        )
        fragment.navController.navigate(
            NorteToChangeEmailAction(fragment.navArgs.norteToBundleInfo, bundle)
        )
    }
}
