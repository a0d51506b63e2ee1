/*
 * Seeds a hotlisted card into the shared server state and opens LinkCardFragment on the
 * link-rewards-card destination. The test submits the card's number and waits for the fragment's
 * navigator dialog to have a view. It checks the dialog's message and that the destination did not
 * change, then taps the dialog's button and checks that the dialog is gone and the step is
 * resumed. The seeded card is removed after the test.
 */
package ca.renlerix.retail.simplifiedregistration.link_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.navigation.NavController;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.LinkCardSubcomponentFactory;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import registration.joinlink.ActionRegisterLinkRewardCard;
import replacementserver.ReplacementServer;

/**
 * Linking a rewards card whose status the link-loyalty service refuses: a hotlisted card stays on the step and a
 * dialog says why; its OK closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class LinkCardStatusDialogTest {

    /**
     * Kept so the after-method removes the very element this test added; Gson's JsonArray.remove
     * drops the first equal element.
     */
    private JsonElement seeded;

    @After
    public void forgetCard() throws Exception {
        // Holds the same lock as the add below, so the removal does not interleave with other code
        // that synchronizes on the server's state.
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").remove(seeded);
        }
    }

    @Test
    public void aHotlistedCardIsExplainedInADialog() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new LinkCardSubcomponentFactory(component).create(instance).inject(instance));
        // The ten digits typed later are this number's last ten, which follow the prefix printed
        // on the card.
        seeded = JsonParser.parseString(
                "{loyaltyCardNumber:'6362739970000011',accountStatus:'CARD_HOTLISTED',postalCode:'H2X1Y4',birthYear:'1980'}");
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").add(seeded);
        }
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_simplified_registration);
        nav.navigate(new ActionRegisterLinkRewardCard("LinkRewardsCardForCreateOnlineAccount"));
        LinkCardFragment fragment = new LinkCardFragment();
        fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, fragment);

        fragment.binding.prefixInputField.setText("9970000011");
        fragment.binding.submitButton.performClick();
        // navigator stays null until the refusal shows the dialog, and its view exists only after
        // the dialog is created, so both are waited for.
        AppTestSupport.idleUntil(() -> fragment.navigator != null && fragment.navigator.getView() != null);
        String said = ((TextView) fragment.navigator.requireView().findViewById(R.id.subtitle_text_4ff)).getText().toString();
        assertEquals(host.getString(R.string.link_card_hotlisted_card_error_message), said);
        // A refused status leaves the controller on the link step rather than moving on.
        assertEquals(R.id.action_registerLinkRewardCard, nav.getCurrentDestination().getId());

        // The dialog's button closes it; removal is asynchronous, hence the wait below.
        fragment.navigator.requireView().findViewById(R.id.button_4fc).performClick();
        AppTestSupport.idleUntil(() -> !fragment.navigator.isAdded());
        assertFalse(fragment.navigator.isAdded());
        // After the dialog closes, the link step is active again, so the member can type another
        // number.
        assertTrue(fragment.isResumed());
    }
}
