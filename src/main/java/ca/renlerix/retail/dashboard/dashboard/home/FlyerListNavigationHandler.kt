/*
 * Navigates from the dashboard to the store locator whenever it is invoked, and it ignores its
 * argument array.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import app.navigation.args.NavigationHelper

class FlyerListNavigationHandler(
    private val fragment: TriangleDashBoardHomeFragment
) : (Array<out Any?>) -> Unit {
    override fun invoke(it: Array<out Any?>) {
        NavigationHelper.navController(fragment).navigate(
            DashboardToStoreLocatorArgs()
        )
    }
}
