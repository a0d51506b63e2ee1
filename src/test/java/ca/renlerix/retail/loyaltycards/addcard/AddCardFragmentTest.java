/*
 * Starts a host with the app's injector map and adds a VALID card to the replacement server's
 * loyaltycards state. It then opens account_link in nav_graph_gp and drives AddCardFragment
 * through its binding. An unknown twelve-digit entry makes the error layout visible and leaves
 * navigation on account_link. The seeded card's twelve digits are shown grouped in fours and
 * navigate to id_b3b with the full sixteen-digit number as the cardNumber argument.
 */
package ca.renlerix.retail.loyaltycards.addcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** Adding a card by number (the card options' account_link): the check refuses an unknown number and sends a valid card on to its validation. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AddCardFragmentTest {

    @Test
    public void anUnknownNumberIsMarkedAndAValidCardGoesOnToItsValidation() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        // The card must be in the server state before submitting. Its number is the printed prefix
        // 6362 followed by the twelve digits typed later: 6362 + 739950000017 = 6362739950000017.
        ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").add(JsonParser.parseString(
                "{loyaltyCardNumber:'6362739950000017',accountStatus:'VALID',postalCode:'H2X1Y4',birthYear:'1980'}"));
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph_gp, R.id.account_link, null);
        NavController nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();
        AddCardFragment fragment = (AddCardFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        fragment.binding.prefixInputField.setText("739999999999");
        fragment.binding.submitButton.performClick();
        // The check completes asynchronously, so the test idles until the error layout appears
        // rather than asserting straight after the click.
        AppTestSupport.idleUntil(() -> fragment.binding.errorLayout.getVisibility() == View.VISIBLE);
        // A refused number must not navigate anywhere.
        assertEquals(R.id.account_link, nav.getCurrentDestination().getId());

        // The field groups the twelve digits after the card's printed prefix.
        fragment.binding.prefixInputField.setText("739950000017");
        // Typing 739950000017 gives 7399 - 5000 - 0017, with separators inserted after every
        // fourth digit.
        assertEquals("7399 - 5000 - 0017", fragment.binding.prefixInputField.getText().toString());
        fragment.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.id_b3b);
        // The argument carries the prefix added back and the separators removed: 7399 - 5000 -
        // 0017 becomes 6362739950000017.
        assertEquals("6362739950000017", nav.getCurrentBackStackEntry().getArguments().getString("cardNumber"));
    }
}
