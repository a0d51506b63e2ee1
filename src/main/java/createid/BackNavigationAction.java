/*
 * Pops the back stack of the fragment's navigation controller each time it is invoked, reading the
 * controller from the fragment at call time. This makes it usable as a Kotlin no-argument
 * callback.
 */
package createid;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BackNavigationAction implements Function0 {
    public final CtcCreateIdFragment fragment;

    public BackNavigationAction(CtcCreateIdFragment ctcCreateIdFragment) {
        this.fragment = ctcCreateIdFragment;
    }

    @Override
    public final Object invoke() {
        NavController navController = this.fragment.getNavController();
        // Only NavHostController instances go through the NavigationController.popBackStack wrapper; any other
        // controller gets popBackStack() called directly.
        if (!(navController instanceof NavHostController)) {
            navController.popBackStack();
        } else {
            NavigationController.popBackStack((NavHostController) navController);
        }
        // Function0 must return an object. Unit.INSTANCE lets Kotlin callers treat this as a
        // Unit-returning lambda.
        return Unit.INSTANCE;
    }
}
