/*
 * On confirm, this callback dismisses the fragment's eventHandler and starts AuthorizationActivity
 * with isBankLogin set to true, for a result. Cancel does nothing.
 */
package app.emailpreferences

import android.content.Intent
import app.dialog9.DialogActionListener
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment
import ca.renlerix.retail.authorization.AuthorizationActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LoginRedirectDialogCallback(private val fragment:ManageEmailPreferencesFragment) : DialogActionListener() {
    override fun onConfirm() {
        // The !! throws NullPointerException if eventHandler is null, and then the login is never
        // started.
        fragment.eventHandler!!.dismiss()
        val intent =
            Intent(fragment.activity, AuthorizationActivity::class.java)
        intent.putExtra("isBankLogin", true)
        // The result goes to the activity, not the fragment, with request code 12.
        fragment.requireActivity().startActivityForResult(intent, 12)
    }

    override fun onCancel() {
    }
}
