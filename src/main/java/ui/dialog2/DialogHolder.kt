/*
 * Process-wide holder for one dialog and its ImageTextButtonBinding. The dialog click listeners
 * dismiss whatever dialog is stored here.
 */
package ui.dialog2

import androidx.appcompat.app.AlertDialog
import app.screens2.ImageTextButtonBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object DialogHolder {
    internal lateinit var sheet: ImageTextButtonBinding
    /**
     * Both must be assigned before use, because reading either unset throws
     * UninitializedPropertyAccessException. A new assignment replaces the dialog that every
     * listener dismisses.
     */
    internal lateinit var dialog: AlertDialog
}
