/*
 * Hosts the bank home for a seeded cardholder and waits for it to show. It then passes
 * handleDeepLink the offersweekly name together with a full link carrying brand Acme, and checks
 * that the offers screen opens at its deep-link destination with arguments built from that link.
 * closeWindows empties the host's windows afterwards and returns early when the host was never
 * created.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersFragment;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersFragmentArgs;
import ca.renlerix.retail.loyalty.offers.v3.offers.deeplink.OffersDeepLink;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bank home's weekly offers link ("offersweekly") opens the weekly offers, filtered by the link's brand. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankHomeOffersLinkTest {

    /**
     * Null until bankHost returns; closeWindows checks for that before touching windows.
     */
    private AppTestSupport.Host host;

    @After
    public void closeWindows() {
        if (host == null) return;
        for (View window : AppTestSupport.windows(host)) {
            if (window instanceof ViewGroup) ((ViewGroup) window).removeAllViews();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theWeeklyOffersLinkOpensTheOffers() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "otis.offers", "TR-7854");
        host = GatewayTestSupport.bankHost("otis.offers", c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, new Bundle());
        // The looper is idled here rather than stepped frame by frame, because this test leaves
        // the choreographer unpaused.
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof BankDashBoardHomeFragment && screen(navHost).getView() != null);

        ((BankDashBoardHomeFragment) screen(navHost)).handleDeepLink("offersweekly", "exampleapp://offersweekly?brand=Acme");

        // Waits only for the class; the destination and arguments are read right after.
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof OffersFragment);
        assertEquals(R.id.openDeeplinkValleNexV3, navHost.getNavController().getCurrentDestination().getId());
        // Expected arguments: brand Acme from the link's query, a null second field, and the
        // weekly offers screen type, compared through OffersFragmentArgs read from the fragment's
        // bundle.
        assertEquals(new OffersDeepLink.OpenOffersListDeepLink("Acme", null, ScreenType.WeeklyOffers.INSTANCE),
                OffersFragmentArgs.fromBundle(screen(navHost).requireArguments()).getOfferDeeplinkArguments());
    }

    private static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
