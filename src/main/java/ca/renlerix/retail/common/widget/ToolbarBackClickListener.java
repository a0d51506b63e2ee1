package ca.renlerix.retail.common.widget;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import android.view.View;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

/**
 * Passes toolbar back clicks to the activity, then pops the toolbar's back stack if it has one
 */
public final class ToolbarBackClickListener implements View.OnClickListener {

    public final MainScreenCenteredToolbar toolbar;

    public ToolbarBackClickListener(MainScreenCenteredToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View v) {
        // One click does both: the activity handles back first, then the toolbar's own back stack
        // is popped if a controller is set. NavHostController controllers go through
        // NavigationController.
        toolbar.getActivity().onBackPressed();
        if (toolbar.navController != null) {
            NavController navController = toolbar.navController;
            if (!(navController instanceof NavHostController)) {
                navController.popBackStack();
                return;
            }
            NavigationController.popBackStack((NavHostController) navController);
        }
    }
}
