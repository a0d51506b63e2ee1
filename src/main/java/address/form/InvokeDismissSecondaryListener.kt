package address.form

import android.view.View

/**
 * Handles the no button: runs the action, then dismisses the shared ConfirmationDialogHelper
 * dialog, which must already be assigned.
 */
class InvokeDismissSecondaryListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        action.invoke()
        ConfirmationDialogHelper.dialog.dismiss()
    }
}
