package dialog

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

/**
 * Shows the bank screens' message dialogs: a title, a message, an icon and one or two buttons.
 * An empty negativeBtnText (or neutralBtnText) leaves that button out.
 */
object DialogHelper {
    fun showDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        positiveBtnText: String,
        negativeBtnText: String,
        @DrawableRes iconRes: Int,
        cancelableTouchOutside: Boolean,
        cancelable: Boolean,
        positiveAction: () -> Any?,
        negativeAction: () -> Any?,
    ): AlertDialog = showDialog(activity, title, message, positiveBtnText, negativeBtnText, iconRes, "",
        cancelableTouchOutside, cancelable, positiveAction, negativeAction, {})

    /** The same dialog with a third, neutral button; each button runs the action in its place in the list. */
    fun showDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        positiveBtnText: String,
        negativeBtnText: String,
        @DrawableRes iconRes: Int,
        neutralBtnText: String,
        cancelableTouchOutside: Boolean,
        cancelable: Boolean,
        positiveAction: () -> Any?,
        negativeAction: () -> Any?,
        neutralAction: () -> Any?,
    ): AlertDialog {
        val builder = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setIcon(iconRes)
            .setPositiveButton(positiveBtnText) { _, _ -> positiveAction() }
        if (negativeBtnText.isNotEmpty()) {
            builder.setNegativeButton(negativeBtnText) { _, _ -> negativeAction() }
        }
        if (neutralBtnText.isNotEmpty()) {
            builder.setNeutralButton(neutralBtnText) { _, _ -> neutralAction() }
        }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(cancelableTouchOutside)
        dialog.setCancelable(cancelable)
        dialog.show()
        return dialog
    }
}
