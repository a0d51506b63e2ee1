package ca.renlerix.app;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.navigation.NavOptions;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import java.util.List;

import app.navigation.logging.LoggingNavController;
import ca.renlerix.retail.common.domain.model.LoyaltyCard;

public final class BottomNavItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final TriangleMainActivity activity;
    public final LoggingNavController navigator;

    public BottomNavItemSelectedListener(TriangleMainActivity activity, LoggingNavController navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    /**
     * Navigates to the destination whose id equals the tapped item's id. Returning false tells
     * BottomNavigationView not to show the item as selected itself.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        List<Integer> list = TriangleMainActivity.navItemIds;
        androidx.navigation.NavController navController = this.navigator;
        // Follows nested graphs down to the first destination that is not a graph
        androidx.navigation.NavDestination current = navController.getGraph();
        while (true) {
            androidx.navigation.NavDestination navDestination = current;
            if (!(navDestination instanceof androidx.navigation.NavGraph)) {
                // The destination id is read from the innermost non-graph destination reached
                // below, not from any enclosing graph.
                NavOptions options = new NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(navDestination.getId(), false)
                        // The navigation defaults (0x7f01003c..3f); aapt keeps type 0x01 for attr, so named here.
                        .setEnterAnim(R.anim.nav_default_enter_anim)
                        .setExitAnim(R.anim.nav_default_exit_anim)
                        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                        .build();
                NavigationController.navigate(navController, menuItem.getItemId(), tabArguments(menuItem.getItemId()), options, null);
                return false;
            }
            androidx.navigation.NavGraph graph = (androidx.navigation.NavGraph) navDestination;
            current = graph.findNode(graph.getStartDestinationId());
        }
    }

    /**
     * The scan card tab shows the member's card: the screen reads its number and balance (ctmAmount, always put) from
     * its arguments, as the home's scan-card action hands them. The other tabs take none.
     */
    Bundle tabArguments(int itemId) {
        if (itemId != R.id.eliteScanCarFragment) {
            return null;
        }
        LoyaltyCard card = activity.mainViewModel.accountRepository.getAccount().getLoyaltyCard();
        Bundle bundle = new Bundle();
        if (card != null && card.getNumber() != null) {
            bundle.putString("cardNumber", card.getNumber());
        }
        bundle.putString("ctmAmount", card == null ? "" : String.valueOf(card.getBalance()));
        return bundle;
    }
}
