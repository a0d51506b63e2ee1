/*
 * Dismisses the dialog held by AlertPopupHelper, which showDialog must have set.
 */
package app.ui.dialog

import android.view.View

class DialogBackdropListener : View.OnClickListener {
    override fun onClick(v: View) {
        AlertPopupHelper.dialog.dismiss()
    }

}
