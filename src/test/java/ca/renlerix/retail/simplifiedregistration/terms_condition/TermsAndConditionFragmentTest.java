package ca.renlerix.retail.simplifiedregistration.terms_condition;

import static ca.renlerix.app.MainActivityRoutesTest.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.navigation.NavController;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.TermsAndConditionFragmentInjector;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment;
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment;
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragmentTest;
import ca.renlerix.retail.simplifiedregistration.reward_card.RewardCardSuccessFragment;
import ca.renlerix.testing.DeviceKeyStore;
import app.gigya.Account2;
import com.gigya.android.sdk.Gigya;
import ca.renlerix.retail.loyaltycards.networking.models.AddressDto;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;
import zalmerix.LinkCardToTermsArgs;

/**
 * The registration's terms, after a new member's confirm identity: they must be accepted; accepting links the card on the
 * link-loyalty service and goes on to the reward card success with the member's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TermsAndConditionFragmentTest {

    @After
    public void signOut() {
        Gigya.getInstance(Account2.class).logout();
    }

    @Test
    public void acceptedTermsLinkTheCardAndOpenTheRewardCardSuccess() throws Exception {
        DeviceKeyStore.install();
        JsonObject card = JsonParser.parseString("{loyaltyCardNumber:'6362739970000022',accountStatus:'VALID',"
                + "postalCode:'M4B1B3',birthYear:'1985',lmsProfileId:'LMS-9970',firstName:'Grace',lastName:'Hopper',province:'ON'}").getAsJsonObject();
        ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").add(card);
        // From the app's start: a new member's link card step, then confirm identity with the card owner's details.
        AuthorizationActivity auth = LinkCardFragmentTest.linkCard("grace.terms@example.com");
        LinkCardFragment link = (LinkCardFragment) current(auth);
        link.binding.prefixInputField.setText("9970000022");
        link.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> current(auth) instanceof ZalmeRixFragment);
        ZalmeRixFragment identity = (ZalmeRixFragment) current(auth);
        identity.binding.thirdInput.setText("M4B 1B3");
        identity.binding.firstInput.setText("1985");
        identity.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> current(auth) instanceof TermsAndConditionFragment);
        TermsAndConditionFragment fragment = (TermsAndConditionFragment) current(auth);

        // Outside Quebec on an English device: the English terms, with the link-card label.
        assertEquals(View.GONE, fragment.binding.contentPanel.quebecSection.getVisibility());
        assertEquals("http://127.0.0.1:8089/terms-conditions/en", shadowOf(fragment.binding.contentPanel.englishWebView).getLastLoadedUrl());
        assertEquals(auth.getString(2132019680), fragment.binding.nextButton.getText().toString());

        // Not accepted: an error, and nothing is linked.
        fragment.binding.nextButton.performClick();
        assertEquals(View.VISIBLE, fragment.binding.contentPanel.errorView.getVisibility());
        assertEquals("VALID", card.get("accountStatus").getAsString());

        // Accepted: the card is linked and the member's reward card success opens.
        fragment.binding.contentPanel.termsCheckBox.setChecked(true);
        assertEquals(View.GONE, fragment.binding.contentPanel.errorView.getVisibility());
        fragment.binding.nextButton.performClick();
        AppTestSupport.idleUntil(() -> current(auth) instanceof RewardCardSuccessFragment);
        assertTrue(String.valueOf(current(auth)), current(auth) instanceof RewardCardSuccessFragment);
        assertEquals("ALREADY_LINKED_CARD", card.get("accountStatus").getAsString());
        assertEquals("Grace", current(auth).requireArguments().getString("name"));
        assertEquals("6362739970000022", current(auth).requireArguments().getString("cardNumber"));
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
