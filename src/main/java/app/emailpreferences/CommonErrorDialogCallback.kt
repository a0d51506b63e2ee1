/*
 * On confirm, this callback dismisses the fragment's common error dialog and then sends a back
 * press to the host activity, leaving the screen.
 */
package app.emailpreferences

import app.dialog9.DialogActionListener
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CommonErrorDialogCallback(private val fragment: ManageEmailPreferencesFragment) : DialogActionListener() {
    override fun onConfirm() {
        fragment.errorDialogFragmentCommonError.dismiss()
        // onBackPressed goes to the activity, not the fragment, so the activity's back handling
        // decides where the user lands.
        fragment.requireActivity().onBackPressed()
    }
}
