package app.notifyme2;

import androidx.navigation.NavHostController;

import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import kotlin.jvm.functions.Function0;

public final class BackNavigationAction implements Function0 {

    public final BankNotifyMeCommunicationMethodFragment fragment;

    public BackNavigationAction(BankNotifyMeCommunicationMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        androidx.navigation.NavController navController = fragment.getNavController();
        // Controllers that are NavHostController go through the New Relic NavigationController wrapper; any
        // other controller has k() called on it directly.
        if (navController instanceof NavHostController) {
            NavigationController.popBackStack((NavHostController) navController);
        } else {
            navController.popBackStack();
        }
        return kotlin.Unit.INSTANCE;
    }
}
