/*
 * Runs the confirm callback, then dismisses DialogUtils.dialog, which show must assign.
 */
package app.dialogs

import android.view.View
import app.dialogs.DialogUtils.dialog

class ConfirmClickListener(private val onConfirm: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        onConfirm.invoke()
        dialog.dismiss()
    }
}
