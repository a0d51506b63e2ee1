package ca.renlerix.app;

import android.os.Bundle;

public final class NavigationVisibilityListener implements X2.F_2.b_2 {
    public final TriangleMainActivity activity;

    public NavigationVisibilityListener(TriangleMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on every destination change; the flag is recomputed each time from navItemIds rather
     * than toggled.
     */
    @Override
    public final void onDestinationChanged(X2.F_2 controller, X2.Z_2 destination, Bundle bundle) {
        // True only for destinations outside the main navigation items
        activity.isReadyState.setValue(!TriangleMainActivity.navItemIds.contains(destination.b.e));
    }
}
