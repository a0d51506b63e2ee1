package dialogs2

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import app.ui.dialog2.DialogActionListener
import ca.renlerix.app.R

/**
 * Warns that leaving the employment form ([flow] names the screen) loses its changes; the
 * answer goes to [listener].
 */
class AccountEmploymentInfoDialog(private val context: Context, private val listener: DialogActionListener, flow: String?) {
    private var dialog: AlertDialog? = null

    fun show() {
        val shown = AlertDialog.Builder(context).setMessage(R.string.emp_changes_lost).create()
        shown.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.yes)) { _, _ -> listener.onConfirmed(shown) }
        shown.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.no)) { _, _ -> listener.onDeclined(shown) }
        dialog = shown
        shown.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
