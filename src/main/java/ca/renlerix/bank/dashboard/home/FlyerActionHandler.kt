/*
 * Action callback that ignores its arguments and sends the fragment to its home destination.
 */
package ca.renlerix.bank.dashboard.home

public class FlyerActionHandler(private val fragment: BankDashBoardHomeFragment) :
    (Array<out Any?>) -> Unit {

    override fun invoke(arguments: Array<out Any?>) {
        fragment.navigateToHome()
    }
}
