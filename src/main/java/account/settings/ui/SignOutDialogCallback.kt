/*
 * Dismisses the fragment's alertDialog on both confirm and cancel, so either choice closes it.
 * alertDialog must be set before either fires.
 */
package account.settings.ui

import app.dialog9.DialogActionListener
import ca.renlerix.retail.account.settings.AccountSettingsFragment

class SignOutDialogCallback(private val fragment: AccountSettingsFragment) : DialogActionListener() {

    override fun onConfirm() {
        fragment.alertDialog!!.dismiss()
    }

    override fun onCancel() {
        fragment.alertDialog!!.dismiss()
    }
}
