/*
 * Pairs a CoordinatorLayout with the TabLayout inside it; AccountWebBinding.bind builds it from a
 * nested lookup, and getRoot returns the CoordinatorLayout.
 */
package app.screens;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * New instance of view bindings.
     */
    public TabBinding(@NonNull CoordinatorLayout coordinatorLayout,
                      @NonNull TabLayout tabLayout) {
        // Stores both arguments as given, with no lookup or check, so callers must supply a
        // TabLayout they have already found.
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return coordinatorLayout;
    }
}
