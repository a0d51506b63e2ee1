/*
 * A dialog that shows the failed PIN change layout and cannot be closed by the back key or a tap
 * outside. It closes only through its two click listeners: the done button hands the dialog to
 * DismissClickListener, and the close icon hands it to SwitchClickListener along with 0.
 */
package app.changepin

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import ca.renlerix.bank.R
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment

class ChangePinFailureDialog(context: Context?, val fragment: ChangePinFragment) :
    AlertDialog(context) {

    /**
     * Both views are assigned in onCreate, so reading them before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var closeIcon: ImageView
    lateinit var doneButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.change_pin_failure)

        closeIcon = findViewById(R.id.change_pin_failure_close_icon)
        val title = findViewById<TextView>(R.id.change_pin_failure_text)
        val details = findViewById<TextView>(R.id.change_pin_failure_text_description)
        doneButton = findViewById(R.id.change_pin_failure_button)

        setCancelable(false)

        doneButton.setOnClickListener(DismissClickListener(this))
        closeIcon.setOnClickListener(SwitchClickListener(this, 0))
    }
}
