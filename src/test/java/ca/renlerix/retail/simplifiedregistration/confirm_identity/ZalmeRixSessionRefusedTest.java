/*
 * Uses the same setup as the mismatch dialog test, except that the replacement server's
 * loyaltycards state also carries a sessionRefused flag next to the seeded card. With a matching
 * postal code and birth year, submitting must show a dialog whose subtitle is the card-linked
 * description. Its button must set the host's result intent with type DASHBOARD. The After method
 * removes both the card and the flag under the same lock that added them, so later tests see the
 * server state without either.
 */
package ca.renlerix.retail.simplifiedregistration.confirm_identity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.navigation.NavController;

import app.linkcard.listeners.ActionZalmeRixArgs;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.ZalmeRixSubcomponentFactory;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.DeviceKeyStore;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** Confirm identity: when the loyalty service refuses the member's session, a dialog says so and its button goes back to the dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ZalmeRixSessionRefusedTest {

    /**
     * The added card element, removed again by equality after the test.
     */
    private JsonElement seeded;

    @After
    public void restore() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").remove(seeded);
            ReplacementServer.shared().state("loyaltycards").remove("sessionRefused");
        }
    }

    @Test
    public void aRefusedSessionOffersTheWayBackToTheDashboard() throws Exception {
        DeviceKeyStore.install();
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new ZalmeRixSubcomponentFactory(component).create(instance).inject(instance));
        seeded = JsonParser.parseString("{loyaltyCardNumber:'6362739960000031',accountStatus:'VALID',postalCode:'H2X1Y4',"
                + "birthYear:'1980',lmsProfileId:'LMS-9962',firstName:'Ada',lastName:'Byron'}");
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").add(seeded);
            // The flag is set in the same synchronized block as the card, so both appear in the
            // state together.
            ReplacementServer.shared().state("loyaltycards").addProperty("sessionRefused", true);
        }
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_simplified_registration);
        nav.navigate(new ActionZalmeRixArgs("LinkRewardsCardForCreateOnlineAccount", "6362739960000031", "ada@example.com"));
        ZalmeRixFragment fragment = new ZalmeRixFragment();
        fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, fragment);

        fragment.binding.thirdInput.setText("H2X 1Y4");
        // Both details match the seeded record, so any dialog here comes from the refused session,
        // not from a mismatch.
        fragment.binding.firstInput.setText("1980");
        fragment.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> fragment.getDialog() != null && fragment.getDialog().getView() != null);
        TextView said = fragment.getDialog().requireView().findViewById(R.id.subtitle_text_4ff);
        // The subtitle is confirm_pop_up_description_card_linked, not the no-match text the
        // mismatch test expects.
        assertEquals(host.getString(R.string.confirm_pop_up_description_card_linked), said.getText().toString());

        fragment.getDialog().requireView().findViewById(R.id.button_4fc).performClick();
        // The button sets the activity's result; shadowOf exposes that result intent, and its type
        // must be DASHBOARD.
        assertEquals("DASHBOARD", shadowOf(host).getResultIntent().getType());
    }
}
