package ca.renlerix.app;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import java.util.List;

import app.navigation.logging.LoggingNavController;

public final class BottomNavItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final LoggingNavController navigator;

    public BottomNavItemSelectedListener(TriangleMainActivity activity, LoggingNavController navigator) {
        this.navigator = navigator;
    }

    /**
     * Navigates to the destination whose id equals the tapped item's id. Returning false tells
     * BottomNavigationView not to show the item as selected itself.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        List<Integer> list = TriangleMainActivity.navItemIds;
        androidx.navigation.NavController navController = this.navigator;
        // Follows nested graphs down to the first destination that is not a graph
        androidx.navigation.NavDestination current = navController.b.i();
        while (true) {
            androidx.navigation.NavDestination navDestination = current;
            if (!(navDestination instanceof X2.d0_2)) {
                // navDestination.b.e is read from the innermost non-graph destination reached
                // below, not from any enclosing graph.
                NavigationController.navigate(navController, menuItem.getItemId(), null, new X2.j0_2(true, false, navDestination.b.e, false, false, 2130772028, 2130772029, 2130772030, 2130772031), null);
                return false;
            }
            b3.x_2 graph = ((X2.d0_2) navDestination).g;
            current = graph.b(graph.c);
        }
    }
}
