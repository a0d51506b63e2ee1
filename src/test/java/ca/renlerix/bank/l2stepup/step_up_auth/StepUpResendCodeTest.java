/*
 * Drives the step-up flow end to end against the in-process gateway. It seeds a cardholder, opens
 * the contact-information hub, follows its address link into step-up, taps resend, and submits the
 * code that was just issued. The gateway keeps an outbox of issued codes keyed by user, and
 * sentCode reads it so the test can compare the code before and after the resend. The server and
 * nav host live in fields because the helpers read them, so the test sets both before calling
 * either helper.
 */
package ca.renlerix.bank.l2stepup.step_up_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.bank.navigation.ContactInformationDirections;


import ca.renlerix.app.ContactInformationFragmentSubcomponentFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PostalAddressInjectorFactory;
import ca.renlerix.app.R;
import ca.renlerix.app.StepUpAuthFragmentInjectorFactory;
import ca.renlerix.bank.contact_info.ContactInformationFragment;
import ca.renlerix.bank.postal.address.PostalAddressFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The step-up screen's "resend code" link (ResendCodeClickListener -> PassThroughCallback) has the gateway send a
 * new code (mobile/resendL2OTC); the new code passes and the address screen follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class StepUpResendCodeTest {

    private ReplacementServer server;
    private NavHostFragment navHost;

    @Test
    public void resendSendsANewCodeWhichPasses() throws Exception {
        server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, "rae.resend", "TR-8313");
        // Only these three screens are injected. Any other screen the graph shows gets nothing
        // from this injector.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("rae.resend", c -> screen -> {
            if (screen instanceof ContactInformationFragment) {
                new ContactInformationFragmentSubcomponentFactory(c).create(screen).inject(screen);
            } else if (screen instanceof StepUpAuthFragment) {
                new StepUpAuthFragmentInjectorFactory(c).create(screen).inject(screen);
            } else if (screen instanceof PostalAddressFragment) {
                new PostalAddressInjectorFactory(c).create(screen).inject(screen);
            }
        });
        // The graph starts on an unrelated destination and then navigates to the hub, so the hub
        // is not the root of the back stack.
        navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.action_to_crosssell_preapprovedoffers, null);
        navHost.getNavController().navigate(new ContactInformationDirections("TR-8313", "DISABLED", false));
        // Runs the pending navigation so that current() returns the hub and not the start screen.
        shadowOf(Looper.getMainLooper()).idle();
        ContactInformationFragment hub = (ContactInformationFragment) current();
        // A non-empty address shows that the hub has loaded its data, so tapping the link now acts
        // on a filled screen.
        AppTestSupport.idleUntil(() -> !hub.binding.bodySection.addressText.getText().toString().isEmpty());
        hub.binding.bodySection.actionLink.performClick();
        // Also waits for a view, since the binding is used straight after the cast.
        AppTestSupport.idleUntil(() -> current() instanceof StepUpAuthFragment && current().getView() != null);
        StepUpAuthFragment stepUp = (StepUpAuthFragment) current();
        // The outbox must already hold a code for the user here. If the entry is missing, get
        // returns null and getAsString throws.
        String first = sentCode();

        stepUp.binding.textB.performClick();
        // Both conditions must hold before going on. Boolean.TRUE.equals treats a resend flag that
        // is still unset (null) as not done.
        AppTestSupport.idleUntil(() -> !first.equals(sentCode()) && Boolean.TRUE.equals(stepUp.getViewModel().getResendSuccess().getValue()));
        String second = sentCode();
        assertNotEquals(first, second);

        // Only the new code is entered. The assert above has already shown that it differs from
        // the first one.
        stepUp.binding.input.setText(second);
        stepUp.binding.button.performClick();
        AppTestSupport.idleUntil(() -> current() instanceof PostalAddressFragment);
        assertEquals(R.id.address_postal_fragment, navHost.getNavController().getCurrentDestination().getId());
    }

    private String sentCode() {
        // Reads under the state monitor, the same lock the tests hold whenever they touch the
        // seeded JSON.
        synchronized (server.state) {
            return server.state("bank").getAsJsonObject("outbox").get("rae.resend").getAsString();
        }
    }

    private Fragment current() {
        // The primary navigation fragment of the host's child manager is the screen currently
        // shown, or null before the first navigation commits.
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
