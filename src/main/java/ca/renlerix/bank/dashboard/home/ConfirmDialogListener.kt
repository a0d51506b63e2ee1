/*
 * Dialog callback that closes the fragment's secondary dialog on a button press; a dismiss also
 * closes it and then refreshes the account and payment info.
 */
package ca.renlerix.bank.dashboard.home

import app.dialog3.ErrorDialogCallback

class ConfirmDialogListener(
    private val fragment: BankDashBoardHomeFragment
) : ErrorDialogCallback() {
    override fun onButtonClick() {
        fragment.secondaryDialog?.dismiss()
    }

    override fun onDismiss() {
        val viewModel = fragment.viewModel
        fragment.secondaryDialog?.dismiss()
        viewModel.run {
            refreshAccount()
            loadPaymentInfo()
        }
    }
}
