/*
 * Sets the view model's zalleRex to true when the first argument is true; it never sets it to
 * false.
 */
package ca.renlerix.bank.dashboard.home

class ZalleRexUpdater(private val fragment: BankDashBoardHomeFragment) :
    Function1<Array<out Any?>, Unit> {

    override fun invoke(isEnable: Array<out Any?>) {
        if (isEnable.firstOrNull() == true)
            (fragment.viewModel as BankDashBoardViewModel).zalleRex.value = true
    }
}
