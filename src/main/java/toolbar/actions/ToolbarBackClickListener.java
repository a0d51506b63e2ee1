/*
 * Back-button handler for a centered toolbar. It first sends a back press to the toolbar's
 * activity. Then, if the toolbar holds a navigation controller, it also pops that controller's
 * back stack, choosing the call by the controller's type.
 */
package toolbar.actions;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import android.view.View;

import ca.renlerix.retail.ecom.presentation.widget.CtcCenteredToolbar;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

public final class ToolbarBackClickListener implements View.OnClickListener{

    public final CtcCenteredToolbar toolbar;

    public ToolbarBackClickListener(CtcCenteredToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View v) {
        toolbar.getActivity().onBackPressed();
        // The controller is read from the toolbar's field at click time, after the back press, so
        // it reflects whatever the toolbar holds at that point.
        NavController navController = toolbar.navController;
        // A null controller skips the pop, leaving the activity back press as the only effect.
        if (navController != null) {
            // An NavHostController goes through NavigationController.popBackStack; any other controller gets
            // k().
            if (!(navController instanceof NavHostController)) {
                navController.popBackStack();
                return;
            }
            NavigationController.popBackStack((NavHostController) navController);
        }
    }
}
