package ca.renlerix.bank.dashboard.home

import ca.renlerix.retail.common.interruptdialog.CttInterruptData

public class InterruptDialogHandler(private val fragment: BankDashBoardHomeFragment) :
    (Array<out Any?>) -> Unit {

    override fun invoke(arguments: Array<out Any?>) {
        // Expects CttInterruptData first. An empty array or another type throws.
        fragment.showCttInterrupt(data = arguments.first() as CttInterruptData)
    }
}
