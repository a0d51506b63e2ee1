/*
 * A locked PIN dialog built on the lock card layout that also cannot be cancelled by back or an
 * outside tap. It has three tap targets: the OK button, the close icon, and the description text,
 * which doubles as the contact number and opens the dialer. Each listener receives the dialog
 * itself and reads its views and context through it.
 */
package app.changepin

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import ca.renlerix.bank.R
import android.widget.ImageView
import android.widget.TextView
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment
import ca.renlerix.retail.common.widget.CttButton

class ChangePinLockedDialog(context: Context?, val fragment: ChangePinFragment) :
    AlertDialog(context) {

    /**
     * These views are public lateinit fields so the listeners can reach them, and they hold a
     * value only after onCreate has run.
     */
    lateinit var okButton: CttButton
    lateinit var closeIcon: ImageView
    lateinit var contactNumber: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lock_card)

        val header = findViewById<TextView>(R.id.dialog_header)
        val title = findViewById<TextView>(R.id.dialog_text_top)
        val message = findViewById<TextView>(2131362328)
        val description = findViewById<TextView>(R.id.dialog_text)
        okButton = findViewById(R.id.dialog_button)
        closeIcon = findViewById(R.id.close_icon)
        // The contact number shares its view with the description text
        contactNumber = findViewById(R.id.dialog_text)

        okButton.setEnabledStyle(true)

        setCancelable(false)

        okButton.setOnClickListener(AccountLockedOkayClickListener(this))
        closeIcon.setOnClickListener(PinStatusClickListener(this))
        // Tapping the description text starts the dialer with whatever text that view is showing
        // at the moment of the tap.
        contactNumber.setOnClickListener(DialContactClickListener(this))
    }
}
