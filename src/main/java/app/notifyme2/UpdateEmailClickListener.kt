/*
 * Each click records an analytics interaction and then opens a confirm-or-cancel dialog about
 * updating the email. The dialog's two buttons hand control to EmailContinueAction and
 * EmailCancelAction, both bound to the same fragment.
 */
package app.notifyme2

import android.view.View
import app.dialog11.DialogHelper
import ca.renlerix.bank.R
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment

class UpdateEmailClickListener(private val fragment: BankNotifyMeCommunicationMethodFragment): View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.viewModel.trackInteraction("UpdateEmailAdd_Modal_NotifyMe_Load")
        // Tracking runs before the dialog opens, so it is logged even when the user cancels.
        DialogHelper.show(
            fragment.requireActivity(),
            fragment.getString(R.string.ce_updateEmailHeading_text),
            fragment.getString(R.string.ce_updateEmailText_text),
            fragment.getString(R.string.ce_updateEmailConfirm),
            fragment.getString(R.string.ce_cancel),
            false,
            EmailContinueAction(fragment),
            EmailCancelAction(fragment))
    }

}
