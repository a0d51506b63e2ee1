package createid;

import X2.F_2;
import X2.h0_2;

import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import kotlin.jvm.functions.Function0;

import mk.H_2;

public final class BackNavigationAction implements Function0 {
    public final CtcCreateIdFragment fragment;

    public BackNavigationAction(CtcCreateIdFragment ctcCreateIdFragment) {
        this.fragment = ctcCreateIdFragment;
    }

    @Override
    public final Object invoke() {
        F_2 navController = this.fragment.getNavController();
        // Only h0_2 instances go through the NavigationController.popBackStack wrapper; any other
        // controller gets k() called directly.
        if (!(navController instanceof h0_2)) {
            navController.k();
        } else {
            NavigationController.popBackStack((h0_2) navController);
        }
        return H_2.a;
    }
}
