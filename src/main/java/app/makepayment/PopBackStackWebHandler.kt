package app.makepayment

import X2.F_2
import X2.h0_2
import app.navigation.args.NavigationHelper
import ca.renlerix.retail.bank.selnomex.digital_payment.MakePaymentWebFragment
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

class PopBackStackWebHandler(
    val fragment: MakePaymentWebFragment
) : Function1<Array<Any?>, Unit> {
    override fun invoke(it: Array<Any?>) {
        val fragmentNavigator: F_2 = NavigationHelper.findController(fragment)
        // Same pop rule as PopBackStackHandler, applied to the web fragment.
        if (fragmentNavigator !is h0_2) {
            fragmentNavigator.k()
        } else {
            NavigationController.popBackStack(fragmentNavigator)
        }
    }
}
