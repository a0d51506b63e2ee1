package zalmerix;

import X2.F_2;
import X2.h0_2;

import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import kotlin.jvm.functions.Function0;

import mk.H_2;

/**
 * Back action for the confirm identity screen. It always returns H_2.a as the Function0 result.
 */
public final class ZalmeRixBackAction implements Function0 {
    public final ZalmeRixFragment fragment;

    public ZalmeRixBackAction(ZalmeRixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The controller must be non-null: a null one is not an h0_2 and throws
        // NullPointerException at k().
        F_2 navController = fragment.getNavController();
        if (!(navController instanceof h0_2)) {
            navController.k();
        } else {
            NavigationController.popBackStack((h0_2) navController);
        }
        return H_2.a;
    }

}
