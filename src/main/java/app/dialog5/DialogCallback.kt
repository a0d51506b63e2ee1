package app.dialog5

import android.app.AlertDialog

/**
 * Callback interface used for calling functions when the dialog is shown and dismissed.
 */
interface DialogCallback {

    /**
     * Called when the dialog is shown.
     *
     * @param alertDialog [AlertDialog] created
     */
    fun onShown(alertDialog: AlertDialog)

    /**
     * Called when the dialog is dismissed.
     *
     * @param alertDialog [AlertDialog] created
     */
    fun onDismissed(alertDialog: AlertDialog)
}
