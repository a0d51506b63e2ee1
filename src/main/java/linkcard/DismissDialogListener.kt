/*
 * Dialog listener that closes the dialog stored in the fragment's dateHelper when the primary
 * button is pressed.
 */
package linkcard

import app.dialog2.DialogListener
import ca.renlerix.retail.loyaltycards.core.linkcard.CoreLinkCardFormFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DismissDialogListener(
    val fragment: CoreLinkCardFormFragment<LinkCardViewModel>
) : DialogListener() {
    override fun onPrimaryClick() {
        // The ?. skips the dismiss when dateHelper holds no dialog.
        fragment.dateHelper?.dismiss()
    }

    // Nothing to do on the secondary action.
    override fun onSecondaryClick() {}
}
