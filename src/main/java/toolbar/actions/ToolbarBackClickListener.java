package toolbar.actions;

import X2.F_2;
import X2.h0_2;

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
        // The back press always runs first; the controller step follows and is skipped when the
        // toolbar has no controller.
        toolbar.getActivity().onBackPressed();
        F_2 navController = toolbar.navController;
        if (navController != null) {
            // An h0_2 goes through NavigationController.popBackStack; any other controller gets
            // k().
            if (!(navController instanceof h0_2)) {
                navController.k();
                return;
            }
            NavigationController.popBackStack((h0_2) navController);
        }
    }
}
