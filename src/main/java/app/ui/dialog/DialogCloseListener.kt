/*
 * Closes the dialog last shown by AlertPopupHelper when the close button is tapped.
 */
package app.ui.dialog

import android.view.View

class DialogCloseListener : View.OnClickListener {
    override fun onClick(view: View?) {
        AlertPopupHelper.dialog.dismiss()
    }
}
