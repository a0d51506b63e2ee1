/*
 * Dialog listener whose primary button dismisses the fragment's stored dialog, if any, and then
 * rebuilds its views; the secondary button does nothing.
 */
package app.addcard

import app.dialog2.DialogListener
import ca.renlerix.retail.loyaltycards.core.addcard.CoreAddCardFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DismissAndResetCallback(private val fragment: CoreAddCardFragment<*>) : DialogListener() {
    override fun onPrimaryClick() {
        fragment.dialog?.dismiss()
        fragment.setupViews()
    }

    override fun onSecondaryClick() {}
}
