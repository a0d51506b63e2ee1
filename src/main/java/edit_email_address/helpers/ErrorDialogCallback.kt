/*
 * Listener for an error dialog held in primaryButtonHandler. Both the primary and the other action
 * only dismiss it, leaving the user on the edit screen, and phone dialing is ignored.
 */
package edit_email_address.helpers

import dialog.DialogListener
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ErrorDialogCallback(private val fragment: EditEmailAddressFragment) :
    DialogListener() {

    override fun onPrimaryAction() {
        fragment.primaryButtonHandler?.dismiss()
    }

    override fun onOtherAction() {
        fragment.primaryButtonHandler?.dismiss()
    }

    override fun onPhoneDialed() {
        //no-op
    }
}
