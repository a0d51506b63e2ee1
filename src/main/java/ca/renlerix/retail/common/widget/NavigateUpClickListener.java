package ca.renlerix.retail.common.widget;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.NavHostController;

import android.view.View;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

/**
 * Pops the back stack of the clicked view's navigation controller
 */
public final class NavigateUpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        NavController navController = Navigation.findNavController(v);
        // NavHostController controllers are popped through NavigationController; any other
        // controller pops itself. findController must return a controller.
        if (navController instanceof NavHostController) {
            NavigationController.popBackStack((NavHostController) navController);
            return;
        }
        navController.popBackStack();
    }
}
