/*
 * Adds a pending Quebec card to the shared replacement server's loyaltycards state, shows the
 * Quebec rewards terms for that card with its profile id, ticks the box and accepts. The test
 * waits for the link-success destination and checks its card number and pendingCard screen name.
 * It also checks that the server changed the card's account status. The finally block takes the
 * card back out of the shared state whatever the outcome.
 */
package ca.renlerix.retail.loyaltycards.rewards_tnc_quebec.tc_ui;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.navigation.NavController;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.RewardsTermsFragmentInjectorFactory;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pendingcard.LoyaltyRewardsTncQuebecArgs;
import replacementserver.ReplacementServer;

/** The Quebec rewards terms, injected by their own injector: accepting them links the validated pending card and opens link success. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RewardsNewTermsTest {

    @Test
    public void acceptingTheQuebecTermsLinksThePendingCardAndOpensLinkSuccess() throws Exception {
        // The array is the server's live state, so the card added to it is visible to the app's
        // requests, and to any later test until it is removed.
        JsonArray cards = ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards");
        JsonObject card = JsonParser.parseString("{\"loyaltyCardNumber\": \"6362730000000959\", \"accountStatus\": \"PENDING_CARD\","
                + " \"postalCode\": \"G1R4P5\", \"birthYear\": 1988, \"firstName\": \"Alex\", \"lastName\": \"Roy\", \"province\": \"QC\","
                + " \"city\": \"Quebec\", \"balance\": 0, \"lmsProfileId\": \"LMS-1959\"}").getAsJsonObject();
        cards.add(card);
        try {
            AppTestSupport.Host host = AppTestSupport.startHost(
                    component -> instance -> new RewardsTermsFragmentInjectorFactory(component).create(instance).inject(instance));
            // What the pending-card screen hands over once the card validates (PendingCardValidateObserver).
            LinkCardDto pending = new LinkCardDto("6362730000000959", "G1R4P5", 1);
            // The profile id matches the one in the server record added above.
            pending.setLmsProfileId("LMS-1959");
            RewardsNewTermsAndConditionsFragment fragment = new RewardsNewTermsAndConditionsFragment();
            fragment.setArguments(new LoyaltyRewardsTncQuebecArgs(pending).getArguments());
            NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
            AppTestSupport.show(host, nav, fragment);

            fragment.getBinding().checkBox.setChecked(true);
            fragment.getBinding().button.performClick();
            AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_termsAndCFragment_to_linkCardSuccessFragment);

            assertEquals(R.id.action_termsAndCFragment_to_linkCardSuccessFragment, nav.getCurrentDestination().getId());
            Bundle success = nav.getCurrentBackStackEntry().getArguments();
            assertEquals("6362730000000959", success.getString("cardNumber"));
            assertEquals("pendingCard", success.getString("screenname"));
            // The status is read from the very object the test added, so this passes only if the
            // server updates that record in place rather than replacing it.
            assertEquals("ALREADY_LINKED_CARD", card.get("accountStatus").getAsString());
        } finally {
            // Without this, the now linked card would stay in the shared state for other tests.
            cards.remove(card);
        }
    }
}
