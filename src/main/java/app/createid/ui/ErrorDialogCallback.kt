/*
 * Listener for the registration error dialog: both buttons dismiss the dialog kept in the
 * fragment's `alertDialogHost`, and nothing happens when that is null.
 */
package app.createid.ui

import app.dialog2.DialogListener
import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ErrorDialogCallback(val fragment: CoreCreateIdFragment<*>) : DialogListener() {

    override fun onPrimaryClick() {
        fragment.alertDialogHost?.dismiss()
    }

    override fun onSecondaryClick() {
        fragment.alertDialogHost?.dismiss()
    }
}
