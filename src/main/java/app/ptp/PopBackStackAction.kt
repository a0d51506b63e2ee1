/*
 * Pops the navigation back stack when the review screen's back action fires, using the controller
 * found from the fragment; the argument array passed by the screen is ignored.
 */
package app.ptp

import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

class PopBackStackAction(private val fragment: ReviewPtpArrangementFragment) :
    (Array<Any?>) -> Unit {
    override fun invoke(it: Array<Any?>) {
        // findNavController throws when the fragment is not hosted in navigation, so this must run
        // while the fragment is attached.
        val controller = NavHostFragment.findNavController(fragment)
        // An NavHostController controller is popped through NavigationController.popBackStack; any other
        // controller calls k() directly.
        if (controller !is NavHostController) controller.popBackStack() else {
            NavigationController.popBackStack(controller)
        }
    }
}
