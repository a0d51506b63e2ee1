/*
 * Checks the success screen's Done button after a lost-card report. It seeds a cardholder and
 * builds a bank host that injects the success fragment. It navigates home and then to the success
 * destination, so home sits on the back stack. The fragment is created by hand with that
 * back-stack entry's arguments and shown. The test waits for the button to enable, clicks it,
 * checks that it disables at once, then waits for navigation back home and checks that the view
 * model's payment success value is true.
 */
package ca.renlerix.bank.employment_info.report_lost_card.report_lost_card_success;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.ReportCardLostStolenSuccessInjectorFactory;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** After a card is reported lost (nav_graph link_to_fragment_temporary_error): Done refreshes the card and goes back to the dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ReportCardLostStolenSuccessFragmentTest {

    @Test
    public void doneRefreshesTheCardThenReturnsToTheDashboard() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "lia.lost", "TR-7401");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("lia.lost",
                c -> screen -> new ReportCardLostStolenSuccessInjectorFactory(c).create(screen).inject(screen));
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        // Home is navigated to first so that leaving the success screen has home on the back stack
        // to return to.
        nav.navigate(R.id.eliteHomeFragment);
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7401");
        nav.navigate(R.id.link_to_fragment_temporary_error, args);
        // A new instance gets the current entry's arguments, so it reads the same reference the
        // navigation carried.
        ReportCardLostStolenSuccessFragment screen = new ReportCardLostStolenSuccessFragment();
        screen.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, screen);
        // The button only enables after the screen's start-up work, so the test polls for it.
        AppTestSupport.idleUntil(() -> screen.binding.toolbarContent.actionButton.isEnabled());

        assertTrue(screen.binding.toolbarContent.actionButton.isEnabled());
        screen.binding.toolbarContent.actionButton.performClick();
        // Checked right after the click with no idling, so the click itself disables the button.
        assertFalse(screen.binding.toolbarContent.actionButton.isEnabled());
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.eliteHomeFragment);

        assertEquals(R.id.eliteHomeFragment, nav.getCurrentDestination().getId());
        // The view model's payment success value becomes TRUE once the Done flow has run.
        assertEquals(Boolean.TRUE, screen.getViewModel().getPaymentSuccess().getValue());
    }
}
