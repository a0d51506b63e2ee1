/*
 * Walks one nav graph through several screens in order. It starts the bank home with
 * isOpenBenefitsTab set so the benefits list opens first, then clicks its account button. For each
 * remaining link it pops back to the home and calls handleDeepLink. opens waits on the looper
 * until the expected fragment class is primary and has a view, then compares the current
 * destination id.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import talratro.TalraTroFragment;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.retail.benefits.BenefitsFragment;
import ca.renlerix.retail.inbox.list.InboxMessagesFragment;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bank home's tab links (partners, accounts, inbox, triangle-select) each open their screen at the bank home's destination;
 * the benefits page's account button opens the account settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankHomeLinksTest {

    @Test
    @SuppressWarnings("unchecked")
    public void eachLinkOpensItsScreen() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "iris.links", "TR-7852");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("iris.links", c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        Bundle args = new Bundle();
        // With isOpenBenefitsTab true, the home moves on to the benefits list, which the next
        // check waits for.
        args.putBoolean("isOpenBenefitsTab", true);
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, args);
        opens(navHost, BenefitsFragment.class, R.id.bankDashboardHomeFragment_to_benefitList);
        // The benefits page's account button opens the account settings.
        screen(navHost).requireView().findViewById(R.id.btn_open_account).performClick();
        opens(navHost, AccountSettingsFragment.class, R.id.navigate_to_account_profile);

        // Each linked call starts where the previous step left off and first pops back to the
        // home.
        linked(navHost, "accounts", AccountSettingsFragment.class, R.id.bankDashboardHomeFragment_to_accountsListFragment);
        linked(navHost, "inbox", InboxMessagesFragment.class, R.id.bankDashboardHomeFragment_to_inboxListFragment);
        linked(navHost, "triangle-select", TalraTroFragment.class, R.id.bankDashboardHomeFragment_to_talraTroFragment);
    }

    /** Back on the bank home, a link handed to it opens its screen. */
    private static void linked(NavHostFragment navHost, String link, Class<? extends Fragment> screen, int destination)
            throws Exception {
        // With inclusive false, bankingHomeFragment stays on the stack and becomes current again;
        // if it is not on the stack, nothing is popped.
        navHost.getNavController().popBackStack(R.id.bankingHomeFragment, false);
        // The home must have its view again before a deep link is handed to it.
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof BankDashBoardHomeFragment && screen(navHost).getView() != null);
        ((BankDashBoardHomeFragment) screen(navHost)).handleDeepLink(link, null);
        opens(navHost, screen, destination);
    }

    private static void opens(NavHostFragment navHost, Class<? extends Fragment> screen, int destination) throws Exception {
        // Matching by isInstance accepts subclasses of the expected screen, and the view check
        // ensures the screen is fully created.
        AppTestSupport.idleUntil(() -> screen.isInstance(screen(navHost)) && screen(navHost).getView() != null);
        // The simple class name is the failure message, so a mismatch names the screen that was
        // expected.
        assertEquals(screen.getSimpleName(), destination, navHost.getNavController().getCurrentDestination().getId());
    }

    static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
