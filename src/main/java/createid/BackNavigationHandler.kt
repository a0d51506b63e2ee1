package createid

import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import functions.OneArgFunction
import navigation.NavigationFragment

class BackNavigationHandler(private val fragment: CtcCreateIdFragment) : OneArgFunction<Unit, Unit> {
    override fun invoke(it: Unit) {
        // A NavigationFragment is popped through NavigationController. Any other controller
        // navigates up instead.
        fragment.navController.apply {
            if(this is NavigationFragment) NavigationController.popBackStack(this) else navigateUp()
        }
    }

}
