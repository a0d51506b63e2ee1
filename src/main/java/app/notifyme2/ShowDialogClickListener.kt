/*
 * On click, records an interaction with the view model and opens a dialog through
 * DialogHelper.show. The dialog's continue and cancel buttons run PhoneContinueAction and
 * PhoneCancelAction, each built with the fragment.
 */
package app.notifyme2

import android.view.View
import app.dialog11.DialogHelper
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment

class ShowDialogClickListener(val fragment: BankNotifyMeCommunicationMethodFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        viewModel.trackInteraction("UpdatePhoneNo_Modal_NotifyMe_Load")

        // requireActivity throws if the fragment is not attached when the click arrives.
        val activity = fragment.requireActivity()
        val title = fragment.getString(2132018091)
        val body = fragment.getString(2132018085)
        val continueText = fragment.getString(2132018045)
        val cancelText = fragment.getString(2132018034)

        val continueAction = PhoneContinueAction(fragment)
        val cancelAction = PhoneCancelAction(fragment)

        DialogHelper.show(activity, title, body, continueText, cancelText, false, continueAction, cancelAction)
    }
}
