package ca.renlerix.retail.dashboard.dashboard.home

import ca.renlerix.retail.dashboard.R
import app.navigation.args.NavigationHelper

/**
 * Action that ignores its arguments and opens the inbox: the header's inbox icon runs it (the key
 * "triangle_dashboard_inbox_action"; the flyers screen has its own "see all" action).
 */
class NavigateToFirstDestination(val fragment: TriangleDashBoardHomeFragment) :
    (Array<out Any?>) -> Unit {
    override fun invoke(args: Array<out Any?>) {
        // Always the inbox tab's destination (as the home's "inbox" deep link), whatever args hold.
        NavigationHelper.findNavController(fragment).navigate(R.id.nav_my_triangle)
    }

}
