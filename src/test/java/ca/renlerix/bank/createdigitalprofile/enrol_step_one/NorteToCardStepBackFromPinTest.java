/*
 * Drives the card step of the enrolment graph to the PIN destination, presses Back, and checks
 * that the card step shows again and that a second Continue reaches the PIN destination. A deep
 * copy of the first unenrolled card, given its own reference, number and CVC, is added to the
 * shared server state before any screen starts. The @After method takes that copy out again. Every
 * read or write of the server's state here sits inside a block synchronized on server.state.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_one;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.NorteToAddCardInfoFragmentInjectorFactory;
import ca.renlerix.app.NorteToEnrolFragmentInjectorFactory;
import ca.renlerix.app.NorteToPinEntrySubcomponentFactory;
import ca.renlerix.app.R;
import ca.renlerix.bank.createdigitalprofile.enrol_info.NorteToEnrolFragment;
import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** Back from the PIN step shows the card step again, which waits for a new Continue instead of moving on by itself. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NorteToCardStepBackFromPinTest {
    private JsonObject card;

    @After
    public void removeCard() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        synchronized (server.state) {
            // Removes the copied card object that was added, leaving the seeded cards as they
            // were.
            server.state("bank").getAsJsonArray("unenrolledCards").remove(card);
        }
    }

    @Test
    public void backFromThePinStepStaysOnTheCardStep() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            // The deep copy keeps the added properties off the seeded first card, which other
            // tests also read.
            card = server.state("bank").getAsJsonArray("unenrolledCards").get(0).getAsJsonObject().deepCopy();
            card.addProperty("transientReference", "TR-3131");
            card.addProperty("pan", "5499123412341234");
            card.addProperty("cvc", "613");
            server.state("bank").getAsJsonArray("unenrolledCards").add(card);
        }
        // Each of the three screens the test passes through gets its own injector factory; any
        // other fragment in the graph is left uninjected.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> screen -> {
            if (screen instanceof NorteToEnrolFragment) {
                new NorteToEnrolFragmentInjectorFactory(c).create(screen).inject(screen);
            } else if (screen instanceof NorteToAddCardInfoFragment) {
                new NorteToAddCardInfoFragmentInjectorFactory(c).create(screen).inject(screen);
            } else if (screen instanceof NorteToPinEntryFragment) {
                new NorteToPinEntrySubcomponentFactory(c).create(screen).inject(screen);
            }
        });
        // Starts the app's nav graph at the enrolment destination, with no arguments.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.norteToEnrolFragment, null);
        NavController nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();
        // The enrolment screen's manual-entry button opens the card step.
        navHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.enter_manually_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NorteToAddCardInfoFragment step = (NorteToAddCardInfoFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // Typing waits until getCardholderName returns non-null, which the test treats as the card
        // step being ready for input.
        AppTestSupport.idleUntil(() -> step.getCardholderName() != null);
        step.binding.cardNumberLayout.editText.setText("5499123412341234");
        step.binding.cardNumberInput.setText("613");
        step.binding.nextButton.performClick();
        // The PIN destination's id; the other tests in this package use it too.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_id_3ec);

        // The card step's new view starts a new enrolment (a new jwt) when it comes back.
        String firstJwt = step.getCardExpiry();
        // The value is read before Back is pressed, so the wait below has a fixed value to compare
        // with.
        host.getOnBackPressedDispatcher().onBackPressed();
        // Waiting for a changed value, not for a destination, keeps the assertion from running
        // before the card step has finished its work on return.
        AppTestSupport.idleUntil(() -> !firstJwt.equals(step.getCardExpiry()));

        assertEquals(R.id.id_3ce, nav.getCurrentDestination().getId());
        // A new Continue still finds the card and opens the PIN step.
        step.binding.nextButton.performClick();
        // Clicks through the same step reference taken earlier, so this relies on Back showing
        // that fragment instance again.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_id_3ec);
        assertEquals(R.id.action_id_3ec, nav.getCurrentDestination().getId());
    }
}
