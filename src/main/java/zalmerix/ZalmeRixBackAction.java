package zalmerix;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Back action for the confirm identity screen. It always returns Unit.INSTANCE as the Function0 result.
 */
public final class ZalmeRixBackAction implements Function0 {
    public final ZalmeRixFragment fragment;

    public ZalmeRixBackAction(ZalmeRixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The controller must be non-null: a null one is not an NavHostController and throws
        // NullPointerException at popBackStack().
        NavController navController = fragment.getNavController();
        if (!(navController instanceof NavHostController)) {
            navController.popBackStack();
        } else {
            NavigationController.popBackStack((NavHostController) navController);
        }
        return Unit.INSTANCE;
    }

}
