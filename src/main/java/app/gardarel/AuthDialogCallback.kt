/*
 * Handles the buttons of a dialog shown from the email preferences fragment. Confirming closes the
 * dialog and opens the authorization screen for a bank login. Cancelling does nothing.
 */
package app.gardarel

import android.content.Intent
import ca.renlerix.bank.contact_info.multicard_manage_email_preferences.MultiCardEmailPreferencesFragment
import ca.renlerix.retail.authorization.AuthorizationActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import app.dialog9.DialogActionListener

@Instrumented
class AuthDialogCallback(val fragment: MultiCardEmailPreferencesFragment) : DialogActionListener() {
    override fun onConfirm() {
        val fragment = fragment
        fragment.navigator!!.dismiss()
        val intent = Intent(fragment.activity, AuthorizationActivity::class.java)
        intent.putExtra("isBankLogin", true)
        // The screen is started from the host activity, so the result for request code 12 arrives
        // in the activity's onActivityResult, not in the fragment's.
        fragment.requireActivity().startActivityForResult(intent, 12)
    }

    override fun onCancel() {
        // no-op
    }
}
