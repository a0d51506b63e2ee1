/*
 * Wraps a platform AlertDialog outside any fragment. show builds and displays a fresh dialog, and
 * dismiss closes the last dialog shown. The listener gets the dialog object from whichever of the
 * three buttons is tapped.
 */
package dialogs2

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import app.ui.dialog2.DialogChoiceListener
import ca.renlerix.app.R

/**
 * Asks the user to confirm a low monthly income ([amount]); its three buttons go to [listener].
 */
class InfoDialog(private val context: Context?, private val listener: DialogChoiceListener) {
    /**
     * Filled into the income message's format argument; it is read only when show runs, so it must
     * be set first.
     */
    var amount: String = ""
    private var dialog: AlertDialog? = null

    fun show() {
        // show needs a non-null context; the amount is formatted into the message text at this
        // point.
        val shown = AlertDialog.Builder(context).setMessage(context!!.getString(R.string.emp_income_confirm, amount)).create()
        shown.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.yes)) { _, _ -> listener.onPositiveClicked(shown) }
        shown.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.no)) { _, _ -> listener.onNegativeClicked(shown) }
        // Cancel is the neutral button, and each button passes the shown dialog to its listener
        // method.
        shown.setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.cancel)) { _, _ -> listener.onNeutralClicked(shown) }
        dialog = shown
        shown.show()
    }

    /**
     * When show has not run yet, dialog is null and this does nothing.
     */
    fun dismiss() {
        dialog?.dismiss()
    }
}
