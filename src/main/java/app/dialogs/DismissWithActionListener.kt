/*
 * Runs the action callback, then dismisses the last dialog DialogUtils.show created.
 */
package app.dialogs

import android.view.View
import app.dialogs.DialogUtils.dialog

class DismissWithActionListener(private val onAction: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        onAction.invoke()
        dialog.dismiss()
    }
}
