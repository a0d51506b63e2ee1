/*
 * Pops the back stack of the controller found for the make-payment fragment. A NavHostController
 * goes through New Relic's static NavigationController.popBackStack, and any other controller pops
 * through its own method. The argument array is ignored.
 */
package app.makepayment

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.navigation.args.NavigationHelper
import ca.renlerix.retail.bank.selnomex.digital_payment.MakePaymentFragment
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

class PopBackStackHandler(
    val fragment: MakePaymentFragment
) : Function1<Array<Any?>, Unit> {
    override fun invoke(it: Array<Any?>) {
        val fragmentNavigator: NavController = NavigationHelper.findController(fragment)

        // Controllers of type NavHostController pop through NavigationController; any other type calls k
        // directly.
        if (fragmentNavigator !is NavHostController) {
            fragmentNavigator.popBackStack()
        } else {
            NavigationController.popBackStack(fragmentNavigator)
        }
    }
}
