/*
 * Opens the bank home with isOpenContactInfoTab for a seeded cardholder and lets it route to
 * ContactInformationFragment. The test waits until either that screen shows a dialog or its footer
 * shows the expected primary phone number. It then checks that the screen received the home card's
 * reference "TR-7971", has no dialog, and shows that number.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.contact_info.ContactInformationFragment;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bank home opened for the contact information: the contact screen loads the cardholder of the home's card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class DashboardContactInfoLoadTest {

    private AppTestSupport.Host host;

    @After
    public void release() {
        if (host != null) AppTestSupport.windows(host).forEach(window -> {
            if (window instanceof ViewGroup) ((ViewGroup) window).removeAllViews();
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theContactScreenOpenedFromTheHomeLoadsTheCardholder() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "tess.contact", "TR-7971");
        host = GatewayTestSupport.bankHost("tess.contact", c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        Bundle args = new Bundle();
        args.putBoolean("isOpenContactInfoTab", true);
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, args);

        AppTestSupport.idleUntil(() -> screen(navHost) instanceof ContactInformationFragment);
        ContactInformationFragment contact = (ContactInformationFragment) screen(navHost);
        // A dialog also ends the wait, so a load failure surfaces at assertNull below at once,
        // instead of after a full wait for the phone number.
        AppTestSupport.idleUntil(() -> contact.getDialog() != null
                || "(416) 555-0134".equals(contact.binding.footerSection.primaryPhoneNumber.getText().toString()));

        // The reference must be the one seeded for the home's card, showing that the home passed
        // it on.
        assertEquals("TR-7971", contact.getTransientReferenceId());
        assertNull(contact.getDialog());
        assertEquals("(416) 555-0134", contact.binding.footerSection.primaryPhoneNumber.getText().toString());
    }

    private static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
