package settingsui

import app.dialog9.DialogActionListener
import ca.renlerix.retail.account.settings.AccountSettingsFragment

/**
 * The listener of the account-blocking dialog, which can't be cancelled: its button dismisses it.
 */
class BlockingDialogCallback(private val fragment: AccountSettingsFragment) : DialogActionListener() {
    override fun onConfirm() {
        fragment.alertDialog!!.dismiss()
    }

    override fun onCancel() {
    }
}
