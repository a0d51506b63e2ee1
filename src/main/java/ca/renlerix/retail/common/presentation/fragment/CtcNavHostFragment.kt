package ca.renlerix.retail.common.presentation.fragment

import android.os.Bundle
import androidx.annotation.NavigationRes
import androidx.navigation.fragment.NavHostFragment

/** The app's navigation host fragment. */
open class CtcNavHostFragment : NavHostFragment() {

    companion object {
        /** A host for the given graph; its arguments hold the graph and the start arguments. */
        @JvmStatic
        @JvmOverloads
        fun create(@NavigationRes graphResId: Int, startDestinationArgs: Bundle? = null): CtcNavHostFragment =
            CtcNavHostFragment().apply {
                arguments = NavHostFragment.create(graphResId, startDestinationArgs).arguments
            }
    }
}
