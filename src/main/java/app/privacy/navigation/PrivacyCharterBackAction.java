/*
 * Pops the fragment's navigation back stack when invoked as a no-argument Kotlin function, then
 * returns Unit. A host controller goes through the instrumentation wrapper's static popBackStack,
 * and any other controller calls popBackStack directly.
 */
package app.privacy.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import ca.renlerix.retail.simplifiedregistration.privacy_charter.PrivacyCharterFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrivacyCharterBackAction implements Function0 {
    public final PrivacyCharterFragment fragment;

    public PrivacyCharterBackAction(PrivacyCharterFragment privacyCharterFragment) {
        this.fragment = privacyCharterFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NavController navController = this.fragment.getNavController();
        // Neither branch uses the boolean that popBackStack returns; invoke yields Unit in both
        // cases.
        if (navController instanceof NavHostController) {
            NavigationController.popBackStack((NavHostController) navController);
        } else {
            navController.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
