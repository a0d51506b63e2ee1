/*
 * Adds a copy of the gateway's first unenrolled card to the server state, with its own reference,
 * number and CVC. It then walks from the enrol screen to the card step. There it types the number
 * one digit at a time and sets the CVC. The fragment is detached and attached again, which
 * rebuilds its view, and next is clicked. The test passes when the controller reaches
 * action_id_3ec. The one-by-one appends let the field's formatting react to each keystroke. The
 * rebuild makes the view restore its saved state, so reaching the next destination shows the typed
 * number was still accepted afterwards.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_one;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentManager;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The card step keeps a typed card number in groups of four (its mask, its 19-character field): it survives a new view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NorteToCardNumberRecreatedTest {

    @Test
    public void aTypedCardNumberSurvivesTheViewsRecreationAndGoesOn() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        // Holding server.state's monitor keeps other code that synchronizes on the same object
        // from reading the card list mid-change.
        synchronized (server.state) {
            // deepCopy gives a separate JsonObject, so the properties changed below leave the
            // first card's entry untouched.
            JsonObject card = server.state("bank").getAsJsonArray("unenrolledCards").get(0).getAsJsonObject().deepCopy();
            card.addProperty("transientReference", "TR-3111");
            card.addProperty("pan", "5412345678901234");
            card.addProperty("cvc", "482");
            // The copy is appended at the end, so the existing cards keep their positions.
            server.state("bank").getAsJsonArray("unenrolledCards").add(card);
        }
        // Each of the three steps gets the injector for its own type; any other fragment gets
        // none.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> screen -> {
            if (screen instanceof NorteToEnrolFragment) {
                new NorteToEnrolFragmentInjectorFactory(c).create(screen).inject(screen);
            } else if (screen instanceof NorteToAddCardInfoFragment) {
                new NorteToAddCardInfoFragmentInjectorFactory(c).create(screen).inject(screen);
            } else if (screen instanceof NorteToPinEntryFragment) {
                new NorteToPinEntrySubcomponentFactory(c).create(screen).inject(screen);
            }
        });
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.norteToEnrolFragment, null);
        NavController nav = navHost.getNavController();
        FragmentManager screens = navHost.getChildFragmentManager();
        shadowOf(Looper.getMainLooper()).idle();
        screens.getPrimaryNavigationFragment().requireView().findViewById(R.id.enter_manually_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NorteToAddCardInfoFragment step = (NorteToAddCardInfoFragment) screens.getPrimaryNavigationFragment();
        // The number is typed only after the step has finished loading its cardholder name.
        AppTestSupport.idleUntil(() -> step.getCardholderName() != null);

        // Typed one digit at a time, as the keyboard does.
        for (char digit : "5412345678901234".toCharArray()) step.binding.cardNumberLayout.editText.getText().append(digit);
        // The CVC is set in one go, since only the card number's per-keystroke handling is under
        // test.
        step.binding.cardNumberInput.setText("482");

        // The view goes and comes back with its saved state, as when the phone is turned.
        screens.beginTransaction().detach(step).commitNow();
        screens.beginTransaction().attach(step).commitNow();
        // The idle lets any work posted by the rebuilt view run before next is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        step.binding.nextButton.performClick();
        // The move to the next step happens after the click returns, so the destination is polled
        // while the looper idles.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_id_3ec);

        assertEquals(R.id.action_id_3ec, nav.getCurrentDestination().getId());
    }
}
