/*
 * On each navigation destination change, sets the activity's isReadyState from whether the new
 * destination's id is in the static navItemIds list.
 */
package ca.renlerix.app;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class NavigationVisibilityListener implements NavController.OnDestinationChangedListener {
    public final TriangleMainActivity activity;

    public NavigationVisibilityListener(TriangleMainActivity activity) {
        this.activity = activity;
    }

    /**
     * The controller and bundle arguments are not read; only destination.getId() decides the
     * value.
     */
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        // True only for destinations outside the main navigation items
        activity.isReadyState.setValue(!TriangleMainActivity.navItemIds.contains(destination.getId()));
    }
}
