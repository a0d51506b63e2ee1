package app.ptp

import X2.h0_2
import app.navigation.args.c_2
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

class PopBackStackAction(private val fragment: ReviewPtpArrangementFragment) :
    (Array<Any?>) -> Unit {
    override fun invoke(it: Array<Any?>) {
        val controller = c_2.a(fragment)
        // An h0_2 controller is popped through NavigationController.popBackStack; any other
        // controller calls k() directly.
        if (controller !is h0_2) controller.k() else {
            NavigationController.popBackStack(controller)
        }
    }
}
