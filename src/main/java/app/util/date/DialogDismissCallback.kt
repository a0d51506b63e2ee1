package app.util.date

import app.dialog9.DialogActionListener

/**
 * Dismisses the dialog shown by [ConfirmationDialogHelper]
 */
class DialogDismissCallback : DialogActionListener() {
    /**
     * Does nothing if no dialog has been stored yet.
     */
    override fun onConfirm() {
        ConfirmationDialogHelper.dialog?.dismiss()
    }
}
