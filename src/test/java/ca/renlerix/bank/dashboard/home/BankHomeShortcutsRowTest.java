/*
 * Stores two enabled shortcuts, SCAN_CARD and REWARD, in the default preferences under
 * "shortcuts_manager_key", then starts the bank home for a seeded cardholder. The test steps
 * frames until the view model reports a bank account and "Scan card" is drawn, and checks that
 * "Rewards" is drawn too. It then clicks "Scan card" and expects ScanCardFragment at the
 * loyalty-card detail destination.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.scancard.ScanCardFragment;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bank home draws the member's shortcuts as a row of cards; tapping one runs its action (scan card: the loyalty card). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankHomeShortcutsRowTest {

    @Test
    @SuppressWarnings("unchecked")
    public void scanCardShortcutIsDrawnAndOpensTheLoyaltyCard() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "sam.shortcuts", "TR-7931");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("sam.shortcuts", c -> (AndroidInjector<Object>) c.createInjectorMap());
        // The member has put two shortcuts on the home (the edit screen stores them under this key)
        PreferenceManager.getDefaultSharedPreferences(host).edit().putString("shortcuts_manager_key",
                "[{\"resourceKey\":\"SCAN_CARD\",\"enabled\":true},{\"resourceKey\":\"REWARD\",\"enabled\":true}]").commit();
        // The shortcut list was committed synchronously above, so it is already stored when the
        // graph starts below.
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, new Bundle());
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof BankDashBoardHomeFragment && screen(navHost).getView() != null);
        BankDashBoardHomeFragment home = (BankDashBoardHomeFragment) screen(navHost);
        // Both the bank-account flag and the drawn label must hold, so a label drawn before the
        // account has loaded does not end the wait on its own.
        AppTestSupport.framesUntil(() -> Boolean.TRUE.equals(home.getViewModel().getHasBankAccount().getValue())
                && AppTestSupport.texts(home.requireView()).contains("Scan card"));
        String shown = AppTestSupport.texts(home.requireView());
        // The whole screen text is used as the message, so a missing label shows what was drawn
        // instead.
        assertTrue(shown, shown.contains("Scan card") && shown.contains("Rewards"));

        // Clicks by the visible label, so the drawn card itself is exercised rather than its
        // action being invoked directly.
        AppTestSupport.click(home.requireView(), "Scan card");
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof ScanCardFragment);
        assertEquals(R.id.loyaltyCardDetailFragment, navHost.getNavController().getCurrentDestination().getId());
    }

    private static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
