package ca.renlerix.retail.loyalty.card_transactions.widgets;

import navigation.FragmentNavigator;
import navigation.NavArgsHelper;
import navigation.NavigationFragment;

import android.view.View;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

// Navigates back from the view's navigation host
public final class BackNavigationClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int flags = CtcCenteredToolbar.NO_FLAGS;
        FragmentNavigator finder = NavArgsHelper.findNavigator(view);
        // A NavigationFragment pops its back stack through the instrumented call. Any other
        // navigator navigates up.
        if (finder instanceof NavigationFragment) {
            NavigationController.popBackStack((NavigationFragment) finder);
        } else {
            finder.navigateUp();
        }
    }
}
