/*
 * Each test seeds a cardholder with chosen statement values and opens the app graph's bank home
 * through bankHome, signed in as that user. It waits for the reward balance text, then reads all
 * texts of the current screen. One test clicks the element tagged as the rewards card and checks
 * that the rewards list opens. The other marks the statement CLOSED and checks that the balance
 * and its label are missing while the reward balance still shows.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.card_transactions.TransactionsPagerFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bank home's Compose dashboard (ShortcutsSectionContent): account overview and the rewards card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankDashboardHomeScreenTest {

    @Test
    public void theOverviewShowsTheBalanceAndTheRewardsCardOpensTheRewards() throws Exception {
        JsonObject statement = GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "omar.home", "TR-7911")
                .getAsJsonObject("statement");
        statement.addProperty("currentBalanceAmt", "812.40");
        statement.addProperty("rewardBalance", "17.35");
        NavHostFragment navHost = bankHome("omar.home");
        // The wait uses the reward balance because in the closed case the balance never appears,
        // so both tests can wait on the same signal.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(screen(navHost).requireView()).contains("17.35"));

        String shown = AppTestSupport.texts(screen(navHost).requireView());
        assertTrue(shown, shown.contains("812.40"));
        assertTrue(shown, shown.contains("Current balance"));

        // Finds the rewards card by its test tag and clicks it.
        AppTestSupport.click(screen(navHost).requireView(), AppTestSupport.tagged("bank-dashboard:rewardCard"));
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof TransactionsPagerFragment);
        // The destination id of the rewards list that TransactionsPagerFragment shows.
        assertEquals(R.id.bankDashboardHomeFragment_to_rewardsListFragment, navHost.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void aClosedAccountGetsNoAccountSummary() throws Exception {
        JsonObject statement = GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "nell.closed", "TR-7912")
                .getAsJsonObject("statement");
        // CLOSED hides the account summary; the reward balance set below still shows and serves as
        // the wait signal.
        statement.addProperty("state", "CLOSED");
        statement.addProperty("currentBalanceAmt", "55.10");
        statement.addProperty("rewardBalance", "3.25");
        NavHostFragment navHost = bankHome("nell.closed");
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(screen(navHost).requireView()).contains("3.25"));

        String shown = AppTestSupport.texts(screen(navHost).requireView());
        assertFalse(shown, shown.contains("55.10"));
        assertFalse(shown, shown.contains("Current balance"));
    }

    @SuppressWarnings("unchecked")
    private static NavHostFragment bankHome(String name) throws Exception {
        // The injector map is cast to AndroidInjector<Object>, which is why the unchecked warning
        // is suppressed.
        AppTestSupport.Host host = GatewayTestSupport.bankHost(name, c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, new Bundle());
        // The getView check keeps the wait going until the dashboard fragment's view exists, not
        // only its instance.
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof BankDashBoardHomeFragment && screen(navHost).getView() != null);
        return navHost;
    }

    private static Fragment screen(NavHostFragment navHost) {
        // Looked up on every call because navigation replaces the primary fragment.
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
