/*
 * Dismisses the dialog stored in DialogHolder, which must be assigned first.
 */
package app.ui.dialog

import android.view.View

internal class DialogDismissListener : View.OnClickListener {

    override fun onClick(view: View) {
        DialogHolder.dialog.dismiss()
    }
}
