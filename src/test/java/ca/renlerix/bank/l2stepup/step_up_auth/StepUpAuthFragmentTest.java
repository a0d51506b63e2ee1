/*
 * Checks the L2 step-up that the contact-information hub's address link triggers. stepUpFromTheHub
 * starts the server and seeds a cardholder with a known first address line. It builds a bank host
 * that injects the hub, step-up and address fragments, navigates to the hub, waits for the address
 * to show, clicks the link and waits for the step-up view. sentCode reads the code the server put
 * in its outbox for the user, under the server's lock. The tests either enter that code and reach
 * the address screen, or check the empty-code and wrong-code errors and that the screen stays.
 */
package ca.renlerix.bank.l2stepup.step_up_auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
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

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** L2 step-up from the contact-information hub: the gateway asks for it (900), the code it sent passes, the address screen follows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class StepUpAuthFragmentTest {

    /**
     * Set by stepUpFromTheHub; sentCode and current read them, so it must run first in each test.
     */
    private ReplacementServer server;
    private NavHostFragment navHost;

    @Test
    public void theAddressLinkStepsUpWithTheSentCodeThenOpensTheAddress() throws Exception {
        StepUpAuthFragment stepUp = stepUpFromTheHub("sia.stepup", "TR-8311");
        NavController nav = navHost.getNavController();
        // The link led to the step-up destination rather than straight to the address.
        assertEquals(R.id.stepupAuthFragment, nav.getCurrentDestination().getId());

        stepUp.binding.input.setText(sentCode("sia.stepup"));
        stepUp.binding.button.performClick();
        // Passing the code requires a gateway round trip, so the test polls until the address
        // fragment is current.
        AppTestSupport.idleUntil(() -> current() instanceof PostalAddressFragment);

        assertEquals(R.id.address_postal_fragment, nav.getCurrentDestination().getId());
        // The address screen shows the line seeded into the server record.
        assertEquals("7 Elm Row", ((PostalAddressFragment) current()).getCardholderAddress().getLine1());
        // Going back lands on the hub, so the step-up screen did not stay on the back stack.
        nav.popBackStack();
        assertEquals(R.id.contactInformationFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void anEmptyOrWrongCodeShowsItsErrorAndStays() throws Exception {
        StepUpAuthFragment stepUp = stepUpFromTheHub("seb.stepup", "TR-8312");

        // With an empty field the error shows with no idling, so this check happens on the screen
        // before any call.
        stepUp.binding.button.performClick();
        assertEquals(View.VISIBLE, stepUp.binding.errorLayout.getVisibility());
        assertEquals(stepUp.getString(R.string.security_code_empty), stepUp.binding.errorLayout.getMessageView().getText().toString());

        // Always picks a code different from the one sent: if the sent code is all zeros it uses
        // all ones, otherwise all zeros.
        String wrong = "000000".equals(sentCode("seb.stepup")) ? "111111" : "000000";
        stepUp.binding.input.setText(wrong);
        stepUp.binding.button.performClick();
        String invalid = stepUp.getString(R.string.security_code_invalid);
        // A wrong code is only known after the gateway replies, so the test polls for the
        // invalid-code message.
        AppTestSupport.idleUntil(() -> invalid.equals(stepUp.binding.errorLayout.getMessageView().getText().toString()));

        assertEquals(invalid, stepUp.binding.errorLayout.getMessageView().getText().toString());
        assertEquals(View.VISIBLE, stepUp.binding.errorLayout.getVisibility());
        // After the error the step-up screen is still the current fragment.
        assertEquals(stepUp, current());
    }

    /** A signed-in cardholder below level 2 taps the hub's address link; the step-up screen shows. */
    private StepUpAuthFragment stepUpFromTheHub(String user, String reference) throws Exception {
        server = GatewayTestSupport.start();
        JsonObject account = GatewayTestSupport.seedCardholder(server, user, reference);
        account.getAsJsonObject("cardholder").getAsJsonObject("address").addProperty("line1", "7 Elm Row");
        AppTestSupport.Host host = GatewayTestSupport.bankHost(user, c -> screen -> {
            if (screen instanceof ContactInformationFragment) {
                new ContactInformationFragmentSubcomponentFactory(c).create(screen).inject(screen);
            } else if (screen instanceof StepUpAuthFragment) {
                new StepUpAuthFragmentInjectorFactory(c).create(screen).inject(screen);
            } else if (screen instanceof PostalAddressFragment) {
                new PostalAddressInjectorFactory(c).create(screen).inject(screen);
            }
        });
        // Starts the graph at that id and then navigates to the hub on top of it.
        navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.action_to_crosssell_preapprovedoffers, null);
        navHost.getNavController().navigate(new ContactInformationDirections(reference, "DISABLED", false));
        shadowOf(Looper.getMainLooper()).idle();
        ContactInformationFragment hub = (ContactInformationFragment) current();
        // startsWith allows the address text to continue past the seeded first line.
        AppTestSupport.idleUntil(() -> hub.binding.bodySection.addressText.getText().toString().startsWith("7 Elm Row"));

        hub.binding.bodySection.actionLink.performClick();
        AppTestSupport.idleUntil(() -> current() instanceof StepUpAuthFragment && current().getView() != null);
        return (StepUpAuthFragment) current();
    }

    private String sentCode(String user) {
        synchronized (server.state) {
            // The outbox is keyed by user name; if no code was sent, get returns null and
            // getAsString throws.
            return server.state("bank").getAsJsonObject("outbox").get(user).getAsString();
        }
    }

    private Fragment current() {
        // The primary navigation fragment of the host's child manager is the fragment of the
        // current destination.
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
