/*
 * Dismisses the fragment's alertDialog when the dialog is confirmed and does nothing on cancel, so
 * alertDialog must already be set.
 */
package account.settings.ui

import app.dialog9.DialogActionListener
import ca.renlerix.retail.account.settings.AccountSettingsFragment

class CancelDialogCallback(private val fragment: AccountSettingsFragment) : DialogActionListener() {

    override fun onConfirm() {
        fragment.alertDialog!!.dismiss()
    }

    override fun onCancel() {
    }
}
