/*
 * Handles an error dialog from the email preferences fragment. The primary action and the other
 * action both dismiss it through the fragment's tracker, and a dialed phone number changes
 * nothing.
 */
package app.gardarel

import ca.renlerix.bank.contact_info.multicard_manage_email_preferences.MultiCardEmailPreferencesFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import dialog.DialogListener

@Instrumented
class ErrorDialogCallback(val fragment: MultiCardEmailPreferencesFragment) : DialogListener() {
    override fun onPrimaryAction() {
        fragment.tracker.dismiss()
    }

    override fun onPhoneDialed() {
        // no-op
    }

    override fun onOtherAction() {
        fragment.tracker.dismiss()
    }
}
