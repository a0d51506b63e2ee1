package ca.renlerix.retail.simplifiedregistration.link_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.LinkCardSubcomponentFactory;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import registration.joinlink.ActionRegisterLinkRewardCard;
import replacementserver.ReplacementServer;

/**
 * Join or link's "link my rewards card" step of the simplified registration: the card's status on the link-loyalty
 * service picks the next screen (a valid card confirms the owner's identity, a pending card goes to the profile).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class LinkCardFragmentTest {

    @Test
    public void theCardsStatusPicksTheNextStep() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new LinkCardSubcomponentFactory(component).create(instance).inject(instance));
        ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").add(JsonParser.parseString(
                "{loyaltyCardNumber:'6362739940000011',accountStatus:'VALID',postalCode:'H2X1Y4',birthYear:'1980'}"));
        ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").add(JsonParser.parseString(
                "{loyaltyCardNumber:'6362739940000029',accountStatus:'PENDING_CARD',postalCode:'H2X1Y4',birthYear:'1980'}"));
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_simplified_registration);
        nav.navigate(new ActionRegisterLinkRewardCard("LinkRewardsCardForCreateOnlineAccount"));
        LinkCardFragment fragment = new LinkCardFragment();
        fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, fragment);
        assertEquals(host.getString(R.string.link_card_title), fragment.binding.titleText.getText().toString());

        // A short number is refused before any call.
        fragment.binding.prefixInputField.setText("12345");
        fragment.binding.submitButton.performClick();
        assertEquals(View.VISIBLE, fragment.binding.errorLayout.getVisibility());

        // The field groups the ten digits after the printed prefix; a valid card confirms the owner's identity.
        fragment.binding.prefixInputField.setText("9940000011");
        assertEquals("9940 - 0000 - 11", fragment.binding.prefixInputField.getText().toString());
        fragment.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_zalmeRix);
        assertEquals(R.id.action_zalmeRix, nav.getCurrentDestination().getId());
        assertEquals("6362739940000011", nav.getCurrentBackStackEntry().getArguments().getString("cardNumber"));
        assertEquals(View.GONE, fragment.binding.errorLayout.getVisibility());

        // A pending card goes on to the profile.
        fragment.binding.prefixInputField.setText("9940000029");
        fragment.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_createProfileForLinkCard);
        assertEquals(R.id.action_createProfileForLinkCard, nav.getCurrentDestination().getId());
        assertTrue(nav.getCurrentBackStackEntry().getArguments().getString("cardNumber").endsWith("29"));
    }
}
