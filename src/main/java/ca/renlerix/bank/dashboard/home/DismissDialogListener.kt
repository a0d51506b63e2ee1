/*
 * Dialog callback that only closes the fragment's secondary dialog, on button press or dismiss.
 */
package ca.renlerix.bank.dashboard.home

import app.dialog3.ErrorDialogCallback

class DismissDialogListener(
    private val fragment: BankDashBoardHomeFragment
) : ErrorDialogCallback() {
    override fun onButtonClick() {
        fragment.secondaryDialog?.dismiss()
    }

    override fun onDismiss() {
        fragment.secondaryDialog?.dismiss()
    }
}
