/*
 * Holds a home screen's views: a ConstraintLayout root, a BottomNavigationView, a nested
 * ContentWidgetBinding and a header view, all stored as given. getRoot returns the
 * ConstraintLayout.
 */
package app.ui.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.ui.screens.ContentWidgetBinding;

@Instrumented
public final class HomeBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final BottomNavigationView bottomNavigation;
    /**
     * Held as a binding object rather than as a View.
     */
    @NonNull public final ContentWidgetBinding contentBinding;
    @NonNull public final View headerView;

    /**
     * Stores the four values without any lookup or check.
     */
    public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigation, @NonNull ContentWidgetBinding contentBinding, @NonNull View headerView) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.contentBinding = contentBinding;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
