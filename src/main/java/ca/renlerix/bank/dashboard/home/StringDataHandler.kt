/*
 * Passes the first array element as a string, "null" if empty, to handleDeepLink.
 */
package ca.renlerix.bank.dashboard.home

class StringDataHandler(private val fragment: BankDashBoardHomeFragment) : Function1<Array<out Any?>, Unit> {
    override fun invoke(data: Array<out Any?>) {
        fragment.handleDeepLink(data.firstOrNull().toString(), null)
    }
}
