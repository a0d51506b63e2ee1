/*
 * This listener handles the confirm dialog's buttons. The other action only dismisses
 * ownerCallbacks, the primary action also backs out of the activity, and dialing a phone does
 * nothing.
 */
package app.emailpreferences

import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import dialog.DialogListener

@Instrumented
class ConfirmDialogCallback(private val fragment:ManageEmailPreferencesFragment) :
    DialogListener() {
    override fun onPhoneDialed() {
    }

    override fun onOtherAction() {
        // If ownerCallbacks is null, the dismiss is skipped.
        fragment.ownerCallbacks?.dismiss()
    }

    override fun onPrimaryAction() {
        fragment.ownerCallbacks?.dismiss()
        // This runs even when ownerCallbacks was null.
        fragment.requireActivity().onBackPressed()
    }
}
