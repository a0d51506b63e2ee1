/*
 * Gives several names for one lookup, each delegating to NavHostFragment.findNavController, plus a
 * one-call navigate. That lookup walks up from the fragment to its navigation host and throws
 * IllegalStateException when there is none.
 */
package app.navigation.args

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Finds the NavController of a fragment's navigation host; callers reach it under several names. */
object NavigationHelper {

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun findController(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun navController(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun navigator(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun getNavigator(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun fromFragment(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun from(fragment: Fragment): NavController = findNavController(fragment)

    /** Navigates to the given destination or action. */
    @JvmStatic
    fun postMessage(resId: Int, navController: NavController) {
        // Throws IllegalArgumentException when resId is neither an action of the current
        // destination nor a destination the controller knows.
        navController.navigate(resId)
    }
}
