/*
 * Seeds a cardholder on the started gateway server, opens a bank host for that user and starts
 * nav_graph at the bank home. It then calls the home's deep link handler with "rewards" and checks
 * where navigation lands and which pager page is current.
 */
package ca.renlerix.retail.card_transactions;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.dashboard.home.BankDashBoardHomeFragment;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bank home's "rewards" link opens the account tabs (the rewards list destination) on the Rewards tab, which the
 * home asks for with isOpenRewardsCard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankHomeRewardsLinkTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theRewardsLinkOpensTheRewardsTab() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "rhea.rewards", "TR-7853");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("rhea.rewards", c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, new Bundle());
        // The link is handled only after the home is the primary fragment and has a view.
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof BankDashBoardHomeFragment && screen(navHost).getView() != null);

        ((BankDashBoardHomeFragment) screen(navHost)).handleDeepLink("rewards", null);

        AppTestSupport.idleUntil(() -> screen(navHost) instanceof TransactionsPagerFragment && screen(navHost).getView() != null);
        // The destination reached is the home-to-rewards-list one, not the home itself.
        assertEquals(R.id.bankDashboardHomeFragment_to_rewardsListFragment, navHost.getNavController().getCurrentDestination().getId());
        ViewPager pager = screen(navHost).requireView().findViewById(R.id.view_pager_transactions);
        // Page 0 is current, the position where TransactionsPagerFragmentTest finds the Rewards
        // tab.
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * The primary navigation fragment of the nav host's child manager. It is null before the first
     * destination is shown, and the waits treat that as not there yet.
     */
    private static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
