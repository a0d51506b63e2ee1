/*
 * Contract for cancel and confirm callbacks, each receiving a nullable AlertDialog.
 */
package app.dialog8

import android.app.AlertDialog

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface DialogActionListener {
    fun onCancel(dialog: AlertDialog?)
    fun onConfirm(dialog: AlertDialog?)
}
