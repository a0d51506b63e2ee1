/*
 * Dismisses the last dialog DialogUtils.show created, running no callback.
 */
package app.dialogs

import android.view.View
import app.dialogs.DialogUtils.dialog

class DismissClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
