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

    /** Called when the dialog's positive (done) button is tapped, before it is dismissed. */
    fun onPositiveButtonClicked()

    /** Called when the dialog's negative (close) button is tapped, before it is dismissed. */
    fun onNegativeButtonClicked()

    /** Called when the dialog's action is tapped. */
    fun onActionClicked(alertDialog: AlertDialog)

    /** Called when the dialog's second action is tapped. */
    fun onSecondActionClicked(alertDialog: AlertDialog)
}
