package ca.renlerix.retail.common.widget;

import navigation.BackStackController;
import navigation.NavArgsHelper;
import navigation.NavigationFragment;

import android.view.View;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

/**
 * Pops the back stack of the clicked view's navigation controller
 */
public final class NavigateUpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        BackStackController navController = NavArgsHelper.findController(v);
        // NavigationFragment controllers are popped through NavigationController; any other
        // controller pops itself. findController must return a controller.
        if (navController instanceof NavigationFragment) {
            NavigationController.popBackStack((NavigationFragment) navController);
            return;
        }
        navController.popBackStack();
    }
}
