/*
 * Click handler that runs the action, then dismisses SimpleDialogHelper's shared dialog.
 */
package app.dialog11

import android.view.View

class ButtonDismissListener(val onAction: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        onAction()
        SimpleDialogHelper.dialog.dismiss()
    }
}
