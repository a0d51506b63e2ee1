package ca.renlerix.bank.dashboard.home

import app.dialog9.DialogActionListener

class PtpDialogCancelListener(private val fragment: BankDashBoardHomeFragment) : DialogActionListener() {
    override fun onConfirm() {
        // Here the dialog is dismissed first, and then the flag is reset and login started.
        fragment.secondaryDialog?.dismiss()
        // the view model is resolved before the shared prompt flag is reset
        fragment.viewModel
        BankDashBoardViewModel.showLoadingState.value = false
        BankDashBoardHomeFragment.startBankLogin(fragment)
    }

    override fun onCancel() {
    }
}
