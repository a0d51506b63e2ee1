/*
 * Handles a tap on a navigation bar item by navigating the host controller to the destination
 * whose id equals the item id. It chooses animation resources by destination type. For primary
 * items it pops back to the graph's start destination while saving state. Navigation goes through
 * the instrumented NavigationController, and the tap counts as selected only if the resulting
 * destination hierarchy contains the item id. An IllegalArgumentException from navigation is
 * logged and reported as not selected.
 */
package navigationui

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import android.util.Log
import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

class OnNavItemSelectedListener(private val navController: NavHostController) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController: NavController = navController
        // Both non-null assertions throw if there is no current destination or it has no parent
        // graph. findNode searches only that parent graph.
        val popUpTo: NavDestination = navController.currentDestination!!
        val graph: NavGraph = popUpTo.parent!!
        val itemId = item.itemId
        val deeplinkMatch = graph.findNode(itemId)
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        // Activity destinations get view-animation resources, and all other destinations get
        // animator resources.
        if (deeplinkMatch is ActivityNavigator.Destination) {
            enterAnim = R.anim.nav_default_enter_anim
            exitAnim = R.anim.nav_default_exit_anim
            popEnterAnim = R.anim.nav_default_pop_enter_anim
            popExitAnim = R.anim.nav_default_pop_exit_anim
        } else {
            enterAnim = R.animator.nav_default_enter_anim
            exitAnim = R.animator.nav_default_exit_anim
            popEnterAnim = R.animator.nav_default_pop_enter_anim
            popExitAnim = R.animator.nav_default_pop_exit_anim
        }
        val popUpToId: Int
        val saveState: Boolean
        // Only items outside the secondary menu category (0x30000) pop up
        if ((item.order and 0x30000) == 0) {
            // For example, order 5 masks to 0 and pops to the start destination, while order
            // 0x30001 masks to 0x30000 and takes the else branch.
            popUpToId = navController.graph.findStartDestination().id
            saveState = true
        } else {
            // NavOptions treats -1 as having no pop-up target, so nothing is popped and no state
            // is saved.
            popUpToId = -1
            saveState = false
        }
        // Single top avoids stacking a second copy of the same destination. restoreState brings
        // back the state saved when that item's back stack was last popped with saveState.
        val navOptions = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true).setPopUpTo(popUpToId, false, saveState)
            .setEnterAnim(enterAnim).setExitAnim(exitAnim).setPopEnterAnim(popEnterAnim).setPopExitAnim(popExitAnim).build()

        return try {
            // Throws IllegalArgumentException when the item id cannot be reached from the current
            // destination, and the catch below turns that into false.
            NavigationController.navigate(navController, item.itemId, null, navOptions, null)
            val currentDestination = navController.currentDestination
            // Returning false leaves the item unselected in the NavigationBarView. It is true only
            // when the item id matches the current destination or an element of its NavDestination.a_2.b
            // sequence.
            currentDestination != null && hasDestinationId(item.itemId, currentDestination)
        } catch (e: IllegalArgumentException) {
            Log.i("NavigationUI", "Ignoring onNavDestinationSelected for MenuItem " +
                    NavDestination.getDisplayName(navController.context, item.itemId) +
                    " as it cannot be found from the current destination " +
                    navController.currentDestination, e)
            false
        }
    }

}
