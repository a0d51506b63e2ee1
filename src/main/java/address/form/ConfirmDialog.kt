/*
 * Shows a confirmation alert from the dialog_alert_confirmation layout, with its confirm button
 * handled by a ViewClickListener that receives this dialog.
 */
package address.form

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import app.ui.callback.AlertDialogListener
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConfirmDialog(context: Context, val callbacks: AlertDialogListener) :
    AlertDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before findViewById, or the confirmButton lookup finds
        // nothing.
        setContentView(R.layout.dialog_alert_confirmation)
        val actionYes: Button = findViewById(R.id.confirmButton)
        actionYes.setOnClickListener(ViewClickListener(this))
    }
}
