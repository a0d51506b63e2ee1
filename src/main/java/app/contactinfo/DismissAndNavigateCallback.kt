package app.contactinfo

import app.dialog9.DialogActionListener
import ca.renlerix.bank.contact_info.ContactInformationFragment

/** The error dialog's button: the dialog closes and the user goes back from the screen. */
class DismissAndNavigateCallback(private val fragment: ContactInformationFragment) : DialogActionListener() {
    override fun onConfirm() {
        fragment.dialog?.dismiss()
        fragment.navController.popBackStack()
    }
}
