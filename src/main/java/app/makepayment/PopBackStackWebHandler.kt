/*
 * Performs the same back-stack pop as PopBackStackHandler, but for the web payment fragment: a
 * NavHostController goes through New Relic's NavigationController, and any other controller pops
 * directly.
 */
package app.makepayment

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.navigation.args.NavigationHelper
import ca.renlerix.retail.bank.selnomex.digital_payment.MakePaymentWebFragment
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

class PopBackStackWebHandler(
    val fragment: MakePaymentWebFragment
) : Function1<Array<Any?>, Unit> {
    override fun invoke(it: Array<Any?>) {
        val fragmentNavigator: NavController = NavigationHelper.findController(fragment)
        if (fragmentNavigator !is NavHostController) {
            fragmentNavigator.popBackStack()
        } else {
            NavigationController.popBackStack(fragmentNavigator)
        }
    }
}
