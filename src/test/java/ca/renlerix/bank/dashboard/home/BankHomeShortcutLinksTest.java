/*
 * Each test seeds a cardholder, starts the bank home through bankHome, then builds one of the
 * home's action classes on the home fragment and invokes it with no arguments.
 * LoyaltyCardNavigationAction must reach the loyalty-card detail destination showing the account's
 * card number. NavigateToHomeTabAction must reach the store locator marked as opened from the
 * dashboard, and FlyerActionHandler the flyers list. bankHome also records the host so the @After
 * can empty its windows.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.callbacks.ResultCallback;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.flyers.all_flyers.AllFlyersFragment;
import ca.renlerix.retail.flyers.store_locator.StoreLocatorFragment;
import ca.renlerix.retail.scancard.ScanCardFragment;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bank home's action map links: the scan-card shortcut ("bank_dashboard_scan_card_action") opens the member's
 * loyalty card, the flyers' change store ("bank_dashboard_flyers_change_store_clicked") the store locator, the flyers
 * link ("bank_dashboard_flyer_action", navigateToHome) the flyers list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankHomeShortcutLinksTest {

    private AppTestSupport.Host host;

    /** The home's windows let go: a frame they left pending ran in the next test's set-up (before its application). */
    @After
    public void windowsLetGo() {
        if (host != null) AppTestSupport.windows(host).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void scanCardShortcutOpensTheLoyaltyCard() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "ines.shortcut", "TR-7514");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("ines.shortcut", c -> (AndroidInjector<Object>) c.createInjectorMap());
        AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
        // Fetched up front so the expected card number comes from the account, independent of what
        // the scan screen later shows.
        accounts.fetchAccount((ResultCallback) ResultCallback.EMPTY);
        AppTestSupport.idleUntil(() -> accounts.getAccountState().getValue() != null
                && accounts.getAccountState().getValue().getLoyaltyCard() != null);
        String number = accounts.getAccountState().getValue().getLoyaltyCard().getNumber();
        NavHostFragment navHost = bankHome(host);

        // The action runs directly rather than through the action map's UI, with an empty argument
        // array.
        new LoyaltyCardNavigationAction((BankDashBoardHomeFragment) screen(navHost)).invoke(new Object[0]);
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof ScanCardFragment && screen(navHost).getView() != null);

        ScanCardFragment scan = (ScanCardFragment) screen(navHost);
        assertEquals(R.id.loyaltyCardDetailFragment, navHost.getNavController().getCurrentDestination().getId());
        // Only digits are compared, so "1234 5678" equals "12345678" and the screen's grouping of
        // the code does not matter.
        assertEquals(number.replaceAll("\\D", ""), scan.binding.ctmLoyaltyCodeTV.getText().toString().replaceAll("\\D", ""));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void changeStoreOpensTheStoreLocator() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "paul.store", "TR-7627");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("paul.store", c -> (AndroidInjector<Object>) c.createInjectorMap());
        NavHostFragment navHost = bankHome(host);

        new NavigateToHomeTabAction((BankDashBoardHomeFragment) screen(navHost)).invoke(new Object[0]);
        // Only the class is awaited, not a view, because the assertions read the fragment's
        // arguments, which exist as soon as the fragment is created.
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof StoreLocatorFragment);

        assertEquals(StoreLocatorFragment.class, screen(navHost).getClass());
        // The "isSourceDashboard" argument must be "fromDirectDashboard", marking that the locator
        // was opened from the dashboard.
        assertEquals("fromDirectDashboard", screen(navHost).requireArguments().getString("isSourceDashboard"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void flyersLinkOpensTheFlyersList() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "lena.flyers", "TR-7702");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("lena.flyers", c -> (AndroidInjector<Object>) c.createInjectorMap());
        NavHostFragment navHost = bankHome(host);

        new FlyerActionHandler((BankDashBoardHomeFragment) screen(navHost)).invoke(new Object[0]);
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof AllFlyersFragment && screen(navHost).getView() != null);

        assertEquals(R.id.id_62, navHost.getNavController().getCurrentDestination().getId());
    }

    private NavHostFragment bankHome(AppTestSupport.Host host) throws Exception {
        // Stored before anything else so the @After can clean up even if a wait below fails.
        this.host = host;
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, new Bundle());
        // Returns only once the home is the shown screen with a view, so callers can cast
        // screen(navHost) to BankDashBoardHomeFragment right away.
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof BankDashBoardHomeFragment && screen(navHost).getView() != null);
        return navHost;
    }

    private static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
