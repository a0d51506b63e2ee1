/*
 * Starts a host whose injector comes from the ZalmeRix subcomponent and, while holding a lock on
 * the server's shared state, seeds a valid card into the replacement server. It then shows confirm
 * identity for that card on the registration graph. Entering the matching postal code with a
 * different birth year must open a dialog whose subtitle is the no-match description. Its button
 * must close the dialog, with the nav controller still on action_zalmeRix. The seeded element is
 * kept in a field so the After method can remove it again.
 */
package ca.renlerix.retail.simplifiedregistration.confirm_identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

/** Confirm identity: details that don't match the card are explained in a dialog whose OK leaves the member on the step. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ZalmeRixMismatchDialogTest {

    /**
     * This is the exact element added; JsonArray.remove(JsonElement) removes the first element
     * equal to it, so only this card is taken out.
     */
    private JsonElement seeded;

    @After
    public void forgetCard() throws Exception {
        // Adding and removing both lock the same state object, so the two edits never overlap each
        // other.
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").remove(seeded);
        }
    }

    @Test
    public void okClosesTheMismatchDialog() throws Exception {
        DeviceKeyStore.install();
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new ZalmeRixSubcomponentFactory(component).create(instance).inject(instance));
        seeded = JsonParser.parseString("{loyaltyCardNumber:'6362739960000023',accountStatus:'VALID',postalCode:'H2X1Y4',"
                + "birthYear:'1980',lmsProfileId:'LMS-9961',firstName:'Ada',lastName:'Byron'}");
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").add(seeded);
        }
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_simplified_registration);
        // The navigate call puts the card number and email on the back stack entry, and the
        // hand-built fragment takes them from there.
        nav.navigate(new ActionZalmeRixArgs("LinkRewardsCardForCreateOnlineAccount", "6362739960000023", "ada@example.com"));
        ZalmeRixFragment fragment = new ZalmeRixFragment();
        fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, fragment);

        fragment.binding.thirdInput.setText("H2X 1Y4");
        // The postal code matches the seed, but 1979 does not match the seeded 1980.
        fragment.binding.firstInput.setText("1979");
        fragment.binding.submitButton.performClick();
        // The dialog exists only after the server's reply, so the test waits for both the dialog
        // and its view before calling findViewById.
        AppTestSupport.idleUntil(() -> fragment.getDialog() != null && fragment.getDialog().getView() != null);
        TextView said = fragment.getDialog().requireView().findViewById(R.id.subtitle_text_4ff);
        assertEquals(host.getString(R.string.card_validate_no_match_desc), said.getText().toString());

        // button_4fc is the dialog button this test presses as OK.
        fragment.getDialog().requireView().findViewById(R.id.button_4fc).performClick();
        // The dismissal completes on the main looper, so the test waits until the dialog fragment
        // is no longer added.
        AppTestSupport.idleUntil(() -> !fragment.getDialog().isAdded());
        assertFalse(fragment.getDialog().isAdded());
        // Closing the dialog must not navigate away from confirm identity.
        assertEquals(R.id.action_zalmeRix, nav.getCurrentDestination().getId());
    }
}
