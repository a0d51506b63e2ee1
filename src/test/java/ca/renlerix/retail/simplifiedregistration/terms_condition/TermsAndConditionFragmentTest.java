package ca.renlerix.retail.simplifiedregistration.terms_condition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.navigation.NavController;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.TermsAndConditionFragmentInjector;
import ca.renlerix.retail.loyaltycards.networking.models.AddressDto;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;
import zalmerix.LinkCardToTermsArgs;

/**
 * The registration's terms, after confirm identity: they must be accepted; accepting links the card on the
 * link-loyalty service and goes on to the reward card success with the member's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TermsAndConditionFragmentTest {

    @Test
    public void acceptedTermsLinkTheCardAndOpenTheRewardCardSuccess() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new TermsAndConditionFragmentInjector(component).inject(instance));
        JsonObject card = JsonParser.parseString("{loyaltyCardNumber:'6362739970000022',accountStatus:'VALID',"
                + "postalCode:'M4B1B3',birthYear:'1985',lmsProfileId:'LMS-9970',firstName:'Grace',lastName:'Hopper'}").getAsJsonObject();
        ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").add(card);
        AddressDto address = new AddressDto();
        address.setProvince("CA-ON");
        LinkCardDto linkCard = new LinkCardDto("6362739970000022", "Grace", "Hopper", "en", 1985, address);
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_simplified_registration);
        nav.navigate(new LinkCardToTermsArgs("LinkRewardsCard", linkCard, "grace@example.com"));
        TermsAndConditionFragment fragment = new TermsAndConditionFragment();
        fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, fragment);

        // Outside Quebec on an English device: the English terms, with the link-card label.
        assertEquals(View.GONE, fragment.binding.contentPanel.quebecSection.getVisibility());
        assertEquals("http://127.0.0.1:8089/terms-conditions/en", shadowOf(fragment.binding.contentPanel.englishWebView).getLastLoadedUrl());
        assertEquals(host.getString(2132019680), fragment.binding.nextButton.getText().toString());

        // Not accepted: an error, and nothing is linked.
        fragment.binding.nextButton.performClick();
        assertEquals(View.VISIBLE, fragment.binding.contentPanel.errorView.getVisibility());
        assertEquals("VALID", card.get("accountStatus").getAsString());

        // Accepted: the card is linked and the member's reward card success opens.
        fragment.binding.contentPanel.termsCheckBox.setChecked(true);
        assertEquals(View.GONE, fragment.binding.contentPanel.errorView.getVisibility());
        fragment.binding.nextButton.performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_id_68);
        assertEquals("ALREADY_LINKED_CARD", card.get("accountStatus").getAsString());
        assertEquals("Grace", nav.getCurrentBackStackEntry().getArguments().getString("name"));
        assertEquals("6362739970000022", nav.getCurrentBackStackEntry().getArguments().getString("cardNumber"));
    }

    @Test
    public void aCardLinkedElsewhereShowsTheServiceErrorAndStays() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new TermsAndConditionFragmentInjector(component).inject(instance));
        ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").add(JsonParser.parseString(
                "{loyaltyCardNumber:'6362739970000030',accountStatus:'ALREADY_LINKED_CARD',lmsProfileId:'LMS-9971',firstName:'Alan'}"));
        AddressDto address = new AddressDto();
        address.setProvince("CA-QC");
        LinkCardDto linkCard = new LinkCardDto("6362739970000030", "Alan", "Turing", "fr", 1962, address);
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_simplified_registration);
        nav.navigate(new LinkCardToTermsArgs("JoinTriangleProgram", linkCard, "alan@example.com"));
        TermsAndConditionFragment fragment = new TermsAndConditionFragment();
        fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, fragment);

        // A Quebec member reads the French terms, with the Quebec section.
        assertEquals(View.VISIBLE, fragment.binding.contentPanel.quebecSection.getVisibility());
        assertEquals("http://127.0.0.1:8089/terms-conditions/fr", shadowOf(fragment.binding.contentPanel.frenchWebView).getLastLoadedUrl());

        fragment.binding.contentPanel.termsCheckBox.setChecked(true);
        fragment.binding.nextButton.performClick();
        AppTestSupport.idleUntil(() -> fragment.binding.contentPanel.errorView.getVisibility() == View.VISIBLE);
        assertEquals("00043", ((android.widget.TextView) fragment.binding.contentPanel.errorView.findViewById(R.id.error_text_view)).getText().toString());
        assertEquals(R.id.ActionLinkCardToTermsAndConditionFragment, nav.getCurrentDestination().getId());
    }
}
