/*
 * When the primary button is pressed, dismisses the dialog held in fragment.environment, which
 * DeleteAccountResultObserver assigns after showing it.
 */
package account.settings.ui

import app.dialog2.DialogListener
import ca.renlerix.retail.account.settings.AccountSettingsFragment

class DeleteAccountDialogCallback(private val fragment: AccountSettingsFragment) : DialogListener() {

    override fun onPrimaryClick() {
        fragment.environment!!.dismiss()
    }
}
