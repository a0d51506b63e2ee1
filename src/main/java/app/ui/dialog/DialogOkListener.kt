/*
 * Dismisses AlertPopupHelper's current dialog when its action button is tapped.
 */
package app.ui.dialog

import android.view.View

class DialogOkListener : View.OnClickListener {

    override fun onClick(v: View) {
        AlertPopupHelper.dialog.dismiss()
    }
}
