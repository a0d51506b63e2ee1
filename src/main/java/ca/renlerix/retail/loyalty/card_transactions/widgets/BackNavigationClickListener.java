package ca.renlerix.retail.loyalty.card_transactions.widgets;

import androidx.navigation.Navigation;
import androidx.navigation.NavController;

import android.view.View;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

// Navigates back from the view's navigation host
public final class BackNavigationClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int flags = CtcCenteredToolbar.NO_FLAGS;
        NavController finder = Navigation.findNavController(view);
        // A NavController pops its back stack through the instrumented call. Any other
        // navigator navigates up.
        if (finder instanceof NavController) {
            NavigationController.popBackStack(finder);
        } else {
            finder.navigateUp();
        }
    }
}
