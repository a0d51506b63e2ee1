package navigationui

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference
import navhost.HostNavController

class NavBarDestinationListener(private val navBarView: WeakReference<NavigationBarView>, private val navController: HostNavController) :
    NavController.b_2 {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Once the view is gone, this listener passes itself to navController.n and returns
        // without touching any menu.
        val view: NavigationBarView = navBarView.get() ?: run {
            // The view has been garbage collected
            navController.n(this)
            return
        }

        // Destinations of type X2.l_2 leave the checked item unchanged.
        if (destination is X2.l_2) return

        val menu: Menu = view.menu
        val size: Int = menu.size()
        for (i in 0 until size) {
            val item: MenuItem = menu.getItem(i)
            // Non-matching items are not unchecked here.
            if (hasDestinationId(item.itemId, destination)) {
                item.isChecked = true
            }
        }
    }
}
