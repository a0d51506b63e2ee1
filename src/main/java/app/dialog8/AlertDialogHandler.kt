/*
 * Contract for positive and negative button callbacks, each receiving a nullable AlertDialog.
 */
package app.dialog8

import android.app.AlertDialog

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface AlertDialogHandler {
    fun onPositive(dialog: AlertDialog?)
    fun onNegative(dialog: AlertDialog?)
}
