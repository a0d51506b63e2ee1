/*
 * Closes any platform dialog, whichever of its buttons was clicked.
 */
package account.settings.ui

import android.content.DialogInterface

class DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
