/*
 * Dialog listener for primaryButtonHandler: the primary action dismisses the dialog and then
 * navigates back, leaving the edit screen, while the other action only dismisses it. The safe call
 * skips the dismiss when the dialog is null.
 */
package edit_email_address.helpers

import dialog.DialogListener
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DismissDialogCallback(private val fragment: EditEmailAddressFragment) :
    DialogListener() {

    override fun onPrimaryAction() {
        fragment.primaryButtonHandler?.dismiss()
        fragment.requireActivity().onBackPressed()
    }

    override fun onOtherAction() {
        fragment.primaryButtonHandler?.dismiss()
    }

    override fun onPhoneDialed() {
        //no-op
    }
}
