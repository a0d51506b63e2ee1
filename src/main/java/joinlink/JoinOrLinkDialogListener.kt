package joinlink

import app.dialog10.ActionDialogListener
import ca.renlerix.retail.simplifiedregistration.join_or_link.CtcWelreVexFragment
import dialogs.JoinOrLinkDialog

/** The join-or-link confirm dialog's answer: sign in goes on to the authorization screen. */
internal class JoinOrLinkDialogListener(
    private val fragment: CtcWelreVexFragment,
    private val dialog: JoinOrLinkDialog,
) : ActionDialogListener {

    override fun onConfirm() {
        dialog.dismiss()
        fragment.widgetContract.launchAuthorization(fragment.requireActivity())
    }

    override fun onCancel() = dialog.dismiss()
}
