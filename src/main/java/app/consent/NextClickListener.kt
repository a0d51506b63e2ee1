/*
 * On tap, logs an analytics event, passes the email and toggle state to userSettingsRepository,
 * then navigates to email verification.
 */
package app.consent

import analytics.events2.LoyaltyRegistrationEvents
import android.view.View
import ca.renlerix.retail.authorization.registration.core.email_consent.CoreEmailConsentFragment

class NextClickListener(private val fragment: CoreEmailConsentFragment<*>) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Throws ClassCastException unless the fragment's view model is an EmailConsentViewModel.
        val viewModel = fragment.viewModel as EmailConsentViewModel
        viewModel.analyticsEventBus.dispatch(LoyaltyRegistrationEvents("registration_step2_next"))
        val isEmailConsentEnabled: Boolean = fragment.binding.toggleSwitch.isChecked
        // A null email is passed as an empty string; the toggle state is passed as "true" or
        // "false".
        viewModel.userSettingsRepository.showDialog(
            fragment.args.email ?: "",
            isEmailConsentEnabled.toString()
        )
        fragment.navController.navigate(EmailVerificationEntryPoint(fragment.args.regToken))
    }
}
