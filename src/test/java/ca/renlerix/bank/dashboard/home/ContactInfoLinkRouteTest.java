/*
 * Starts the nav graph at the bank home with isOpenContactInfoTab set for a seeded cardholder and
 * waits for ContactInformationFragment to become the shown screen. It then checks that the current
 * destination is the contact-details one. It also checks that the entry beneath it on the back
 * stack is the card screen's destination, so the home routed through the card screen first.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.contact_info.ContactInformationFragment;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bank home opened for the contact information (isOpenContactInfoTab): the card screen, then its contact details. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ContactInfoLinkRouteTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theContactInfoFlagOpensTheContactInformationOverTheCardScreen() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "lena.contact", "TR-7961");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("lena.contact", c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        Bundle args = new Bundle();
        args.putBoolean("isOpenContactInfoTab", true);
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, args);

        // Only the class is awaited; the assertions look at the back stack and need no view.
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof ContactInformationFragment);
        NavController nav = navHost.getNavController();
        assertEquals(R.id.bankDashboardHomeFragment_to_updateDetailsFragment, nav.getCurrentDestination().getId());
        assertEquals(ContactInformationFragment.class, screen(navHost).getClass());
        // The previous back stack entry is what a back press from the contact screen would reveal,
        // so it must be the card screen and not the home.
        assertEquals(R.id.bankDashboardHomeFragment_to_mastercardFragment, nav.getPreviousBackStackEntry().getDestination().getId());
    }

    private static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
