/*
 * Starts the bank home for a seeded cardholder, then runs OpenAccountSettingsAction on the home
 * fragment directly, as the top bar's shortcut would, with an empty argument array. The test waits
 * until AccountSettingsFragment is the shown screen and has a view. It then checks both the
 * fragment's class and the destination id it sits on.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bank home's settings shortcut (the top bar's "bank_dashboard_setting_action") opens the account settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankHomeSettingsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theSettingsShortcutOpensTheAccountSettings() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "remy.settings", "TR-8321");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("remy.settings", c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, new Bundle());
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof BankDashBoardHomeFragment && screen(navHost).getView() != null);

        // Invoked straight on the home instead of through a tap on the top bar, so only the
        // action's own navigation is exercised.
        new OpenAccountSettingsAction((BankDashBoardHomeFragment) screen(navHost)).invoke(new Object[0]);
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof AccountSettingsFragment && screen(navHost).getView() != null);

        assertEquals(AccountSettingsFragment.class, screen(navHost).getClass());
        // Checking the destination as well as the class ties the settings screen to the route
        // taken from the bank dashboard.
        assertEquals(R.id.action_bankDashboard_to_accountSettingsBottomSheetFragment,
                navHost.getNavController().getCurrentDestination().getId());
    }

    private static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
