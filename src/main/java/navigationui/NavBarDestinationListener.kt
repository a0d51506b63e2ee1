package navigationui

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference
import androidx.navigation.FloatingWindow

class NavBarDestinationListener(private val navBarView: WeakReference<NavigationBarView>, private val navController: NavController) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Once the view is gone, this listener removes itself from navController and returns
        // without touching any menu.
        val view: NavigationBarView = navBarView.get() ?: run {
            // The view has been garbage collected
            navController.removeOnDestinationChangedListener(this)
            return
        }

        // Floating-window destinations (dialogs) leave the checked item unchanged.
        if (destination is FloatingWindow) return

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
