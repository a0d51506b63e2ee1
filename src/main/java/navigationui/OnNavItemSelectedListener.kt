package navigationui

import Jk.w_2
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import X2.c0_2
import X2.d0_2
import X2.j0_2
import android.util.Log
import android.view.MenuItem
import app.lifecycle.g_2
import app.lifecycle.q_2
import com.google.android.material.navigation.NavigationBarView
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import navhost.HostNavController

class OnNavItemSelectedListener(private val navController: HostNavController) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController: NavController = navController
        val backStack: q_2 = navController.b
        // Both !! throw NullPointerException if h() or its c is null.
        val popUpTo: NavDestination = backStack.h()!!
        val graph: d0_2 = popUpTo.c!!
        val itemId = item.itemId
        val deeplinkMatch = graph.g.b(itemId)
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        // Both branches use the default transitions and differ only in resource type: anim for
        // X2.c_2.a_2 matches, animator otherwise.
        if (deeplinkMatch is X2.c_2.a_2) {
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
            // Primary items pop to the destination found from the back stack and save state;
            // secondary items pass -1 and do not save state.
            popUpToId = (w_2.m(Jk.q_2.d(backStack.i(), c0_2())) as NavDestination).b.e
            saveState = true
        } else {
            popUpToId = -1
            saveState = false
        }
        val navOptions = j0_2(true, true, popUpToId, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim)

        return try {
            NavigationController.navigate(navController, item.itemId, null, navOptions, null)
            val currentDestination = backStack.h()
            // Returning false leaves the item unselected in the NavigationBarView. It is true only
            // when the item id matches the current destination or an element of its NavDestination.a_2.b
            // sequence.
            currentDestination != null && hasDestinationId(item.itemId, currentDestination)
        } catch (e: IllegalArgumentException) {
            Log.i("NavigationUI", "Ignoring onNavDestinationSelected for MenuItem " +
                    NavDestination.a_2.a(g_2(navController.a), item.itemId) +
                    " as it cannot be found from the current destination " +
                    backStack.h(), e)
            false
        }
    }

}
