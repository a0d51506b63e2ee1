/*
 * Passes the first argument, cast to CttInterruptData, to the fragment's interrupt dialog. An
 * empty array throws NoSuchElementException.
 */
package ca.renlerix.bank.dashboard.home

import ui.cttinterrupt.CttInterruptData

public class InterruptDialogHandler(private val fragment: BankDashBoardHomeFragment) :
    (Array<out Any?>) -> Unit {

    override fun invoke(arguments: Array<out Any?>) {
        fragment.showInterruptDialog(arguments.first() as CttInterruptData)
    }
}
