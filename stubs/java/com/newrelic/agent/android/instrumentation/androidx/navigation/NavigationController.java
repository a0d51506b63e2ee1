// Stand-in for the New Relic Android agent's navigation wrapper (the agent is not served by a registry):
// hands each call on to androidx.navigation.NavController.
package com.newrelic.agent.android.instrumentation.androidx.navigation;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

public final class NavigationController {
    private NavigationController() {
    }

    public static void navigate(NavController controller, int resId, Bundle args, NavOptions navOptions,
                                Navigator.Extras navigatorExtras) {
        controller.navigate(resId, args, navOptions, navigatorExtras);
    }

    public static boolean navigateUp(NavController controller) {
        return controller.navigateUp();
    }

    public static boolean popBackStack(NavController controller) {
        return controller.popBackStack();
    }
}
