package dialog

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

/**
 * Shows the bank screens' message dialogs: a title, a message, an icon and one or two buttons.
 * An empty negativeBtnText leaves the second button out.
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
    ): AlertDialog {
        val builder = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setIcon(iconRes)
            .setPositiveButton(positiveBtnText) { _, _ -> positiveAction() }
        if (negativeBtnText.isNotEmpty()) {
            builder.setNegativeButton(negativeBtnText) { _, _ -> negativeAction() }
        }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(cancelableTouchOutside)
        dialog.setCancelable(cancelable)
        dialog.show()
        return dialog
    }
}
