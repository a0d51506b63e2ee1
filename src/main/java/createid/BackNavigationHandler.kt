package createid

import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import androidx.navigation.NavHostController

class BackNavigationHandler(private val fragment: CtcCreateIdFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // A NavHostController is popped through NavigationController. Any other controller
        // navigates up instead.
        fragment.navController.apply {
            if(this is NavHostController) NavigationController.popBackStack(this) else navigateUp()
        }
    }

}
