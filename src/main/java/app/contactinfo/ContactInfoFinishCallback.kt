package app.contactinfo

import ca.renlerix.bank.contact_info.ContactInformationFragment
import dialog.DialogListener

/** The request-failed dialog: its button closes it and goes back from the screen. */
class ContactInfoFinishCallback(private val fragment: ContactInformationFragment) : DialogListener() {
    override fun onPrimaryAction() {
        fragment.helper?.dismiss()
        fragment.navController.popBackStack()
    }

    override fun onPhoneDialed() {}

    override fun onOtherAction() {}
}
