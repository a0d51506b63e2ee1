/*
 * The primary button dismisses the error dialog. The secondary button logs the forgot-password
 * event and posts the global forgot-password action via DashboardMessages before dismissing.
 */
package signin

import analytics.events2.AnalyticsEventName
import ca.renlerix.bank.dashboard.home.DashboardMessages
import app.dialog2.DialogListener

/**
 * Dismiss the dialog on primary and navigate to forgot password
 * on secondary.
 */
class ForgotPasswordErrorListener(private val fragment: BaseSignInFragment<SignInViewModel>) :
    DialogListener() {

    override fun onPrimaryClick() {
        fragment.errorDialogFragment.dismiss()

    }

    override fun onSecondaryClick() {
        fragment.viewModel.trackSignInEvent(AnalyticsEventName.LOYALTY_SIGN_IN_FORGOT_PASSWORD)
        DashboardMessages.postMessage(R.id.action_global_forgot_password, fragment.navController)
        fragment.errorDialogFragment.dismiss()
    }
}
