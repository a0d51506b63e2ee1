/*
 * Hides the loader and shows a generic unable-to-process error dialog built with CtcDialogBuilder,
 * whose listener is a ContactInfoFinishCallback for the fragment.
 */
package app.contactinfo

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.bank.contact_info.ContactInformationFragment
import dialog.CtcDialogBuilder

class DialogErrorObserver(private val fragment: ContactInformationFragment) : Observer<Boolean> {
    /**
     * The Boolean is never read, so every emission, true or false, opens another dialog.
     */
    override fun onChanged(t: Boolean) {
        fragment.binding.loader.visibility = View.GONE
        // Heading, sub-heading, clickable text, button and description all come from string
        // resources, and the clickable text is bound to the view id txt_for_err_code.
        val error7004 = CtcDialogBuilder()
        error7004.layoutId = R.layout.ctc_dialog_landing
        error7004.dialogHeading = fragment.getString(R.string.cs_unable_to_process_request_swamp)
        error7004.dialogClickableId = R.id.txt_for_err_code
        error7004.dialogSubHeading = fragment.getString(R.string.generic_error_message)
        error7004.dialogClickableText = fragment.getString(R.string.here)
        error7004.isDialogPhoneRedirectDisabled = false
        error7004.imageUrl = R.drawable.ic_yosemite_interstitial
        error7004.buttonText = fragment.getString(R.string.go_back)
        error7004.dialogDescription = fragment.getString(R.string.error_code_colon)
        error7004.listener = ContactInfoFinishCallback(fragment)

        // The shown dialog is kept on the fragment as helper.
        fragment.helper = error7004.show(fragment.requireActivity())
    }
}
