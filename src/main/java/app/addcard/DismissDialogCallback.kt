/*
 * Dialog listener whose primary button only dismisses the fragment's stored dialog, skipping it
 * when none is set; the secondary button does nothing.
 */
package app.addcard

import app.dialog2.DialogListener
import ca.renlerix.retail.loyaltycards.core.addcard.CoreAddCardFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DismissDialogCallback(private val fragment: CoreAddCardFragment<*>) : DialogListener() {
    override fun onPrimaryClick() {
        fragment.dialog?.dismiss()
    }

    override fun onSecondaryClick() {}
}
