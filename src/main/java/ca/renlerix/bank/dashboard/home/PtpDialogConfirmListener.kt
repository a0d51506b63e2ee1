package ca.renlerix.bank.dashboard.home

import app.dialog9.DialogActionListener

/**
 * Confirming clears the shared prompt flag, closes the secondary dialog and then starts bank
 * login.
 */
class PtpDialogConfirmListener(private val fragment: BankDashBoardHomeFragment) : DialogActionListener() {
    override fun onConfirm() {
        // the view model is resolved before the shared prompt flag is reset
        fragment.viewModel
        BankDashBoardViewModel.showLoadingState.value = false
        // If no dialog is held, the dismiss is skipped and login still starts.
        fragment.secondaryDialog?.dismiss()
        BankDashBoardHomeFragment.startBankLogin(fragment)
    }

    override fun onCancel() {
        fragment.secondaryDialog!!.dismiss()
    }
}
