/*
 * Both the primary and the other action just dismiss errorDialogFragment, and dialing a phone does
 * nothing. Unlike ConfirmDialogCallback, neither action leaves the screen.
 */
package app.emailpreferences

import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import dialog.DialogListener

@Instrumented
class ErrorDialogCallback(private val fragment:ManageEmailPreferencesFragment) :
    DialogListener() {
    override fun onPhoneDialed() {
    }

    override fun onOtherAction() {
        fragment.errorDialogFragment.dismiss()
    }

    override fun onPrimaryAction() {
        fragment.errorDialogFragment.dismiss()
    }
}
