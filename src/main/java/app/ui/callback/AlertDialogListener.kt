/*
 * Callback contract that receives an AlertDialog when it is shown.
 */
package app.ui.callback

import android.app.AlertDialog

interface AlertDialogListener {

    fun onAlertShown(dialog: AlertDialog)
}
