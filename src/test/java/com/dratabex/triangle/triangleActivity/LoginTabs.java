package com.dratabex.triangle.triangleActivity;

import android.app.Activity;

import com.ca.mas.foundation.MAS;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.trianglelib.WalletService;

import org.robolectric.android.controller.ActivityController;

/**
 * Lets a test's sign-in tab host go with the tab activities it started, the legacy preferences and wallet messages they
 * stored, and the MAS settings the bank tab makes (its listener, configuration file and grant flow).
 */
final class LoginTabs {

    static void release(ActivityController<LoginTabHostActivity> host) {
        for (ActivityController<? extends Activity> controller : TabHostShadows.STARTED) {
            controller.pause().stop().destroy();
        }
        TabHostShadows.STARTED.clear();
        if (host != null) {
            host.pause().stop().destroy();
        }
        WalletService.getExistingInstance().deleteAllMessages();
        TriangleAppPreferences.getInstance().clearAll();
        MAS.setAuthenticationListener(null);
        MAS.setConfigurationFileName(null);
        MAS.setGrantFlow(1);
    }

    private LoginTabs() {
    }
}
