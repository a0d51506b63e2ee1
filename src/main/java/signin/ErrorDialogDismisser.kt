/*
 * Closes the owner's error dialog on either button press, because both click handlers perform the
 * same dismissal.
 */
package signin

import app.dialog2.DialogListener
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ErrorDialogDismisser(val owner: BaseSignInFragment<SignInViewModel>) : DialogListener() {

    override fun onSecondaryClick() {
        owner.errorDialogFragment.dismiss()
    }

    override fun onPrimaryClick() {
        owner.errorDialogFragment.dismiss()
    }
}
