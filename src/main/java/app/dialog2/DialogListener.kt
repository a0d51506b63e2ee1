/*
 * Primary click must be implemented; secondary click does nothing unless overridden.
 */
package app.dialog2

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
abstract class DialogListener {
    abstract fun onPrimaryClick()
    open fun onSecondaryClick() {}
}
