package ca.renlerix.retail.dashboard.dashboard.home

import ca.renlerix.retail.dashboard.R
import app.navigation.args.NavigationHelper

/**
 * Action that ignores its arguments and opens the flyers screen.
 */
class NavigateToFirstDestination(val fragment: TriangleDashBoardHomeFragment) :
    (Array<out Any?>) -> Unit {
    override fun invoke(args: Array<out Any?>) {
        // Always the same global action, whatever args hold.
        NavigationHelper.findNavController(fragment).navigate(R.id.action_global_flyersFragment)
    }

}
