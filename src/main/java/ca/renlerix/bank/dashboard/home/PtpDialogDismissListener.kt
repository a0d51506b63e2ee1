/*
 * Error-dialog callback that dismisses the fragment's promptDialog, if one is set, on both a
 * button click and a dismiss.
 */
package ca.renlerix.bank.dashboard.home

import app.dialog3.ErrorDialogCallback

class PtpDialogDismissListener(private val fragment: BankDashBoardHomeFragment) : ErrorDialogCallback() {
    override fun onButtonClick() {
        fragment.promptDialog?.dismiss()
    }

    override fun onDismiss() {
        fragment.promptDialog?.dismiss()
    }
}
