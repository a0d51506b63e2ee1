/*
 * Handles the error dialog's primary button by closing the dialog and then navigating the reset
 * screen up one destination.
 */
package app.resetpassword.actions

import app.dialog2.DialogListener
import ca.renlerix.retail.authorization.reset_password.ResetPasswordFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ErrorDialogDismissListener(val fragment: ResetPasswordFragment) : DialogListener() {
    override fun onPrimaryClick() {
        fragment.errorDialogFragment.dismiss()
        fragment.navController.navigateUp()
    }
}
