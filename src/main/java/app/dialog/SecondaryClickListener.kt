/*
 * Invokes the secondary callback first, then dismisses AlertDialogHelper's shared dialog field.
 */
package app.dialog

import android.view.View

class SecondaryClickListener(
    private val action: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        action()
        AlertDialogHelper.dialog.dismiss()
    }
}
