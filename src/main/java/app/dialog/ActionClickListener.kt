/*
 * Runs the action on click, then dismisses the dialog last stored in AlertDialogHelper.
 */
package app.dialog

import android.view.View

class ActionClickListener(
    private val action: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        action()
        AlertDialogHelper.dialog.dismiss()
    }
}
