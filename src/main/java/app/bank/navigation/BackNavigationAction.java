package app.bank.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Zero-argument callback that pops one entry off the navigation stack of the given
 * RenteDorFragment.
 */
public final class BackNavigationAction implements Function0 {
    public final RenteDorFragment fragment;

    public BackNavigationAction(RenteDorFragment renteDorFragment) {
        this.fragment = renteDorFragment;
    }

    /**
     * Looks the controller up again on every call rather than caching it. Returns Unit so it fits
     * a Kotlin Function0.
     */
    @Override
    public final Object invoke() {
        NavController navController = this.fragment.getNavController();
        // Controllers that New Relic can track go through its instrumented call
        if (!(navController instanceof NavHostController)) {
            navController.popBackStack();
        } else {
            NavigationController.popBackStack((NavHostController) navController);
        }
        return Unit.INSTANCE;
    }
}
