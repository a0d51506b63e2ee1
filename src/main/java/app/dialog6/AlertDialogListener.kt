/*
 * Callbacks for an AlertDialog being shown and being dismissed; either may receive null.
 */
package app.dialog6

import android.app.AlertDialog

interface AlertDialogListener {
    fun onDialogShown(dialog: AlertDialog?)

    fun onDialogDismissed(dialog: AlertDialog?)
}
