package ca.renlerix.retail.simplifiedregistration.confirm_identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.linkcard.listeners.ActionZalmeRixArgs;
import app.loyalty.LoyaltyError;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.ZalmeRixSubcomponentFactory;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.DeviceKeyStore;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Confirm identity, after a valid card number: the card's postal code and birth year are checked on the link-loyalty
 * service; a match fetches the card's profile and goes on to the terms with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ZalmeRixFragmentTest {

    @Test
    public void theOwnersPostalCodeAndBirthYearOpenTheTermsWithTheCard() throws Exception {
        DeviceKeyStore.install();
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new ZalmeRixSubcomponentFactory(component).create(instance).inject(instance));
        ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").add(JsonParser.parseString(
                "{loyaltyCardNumber:'6362739960000015',accountStatus:'VALID',postalCode:'H2X1Y4',birthYear:'1980',"
                        + "lmsProfileId:'LMS-9960',firstName:'Ada',lastName:'Byron'}"));
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_simplified_registration);
        nav.navigate(new ActionZalmeRixArgs("LinkRewardsCardForCreateOnlineAccount", "6362739960000015", "ada@example.com"));
        ZalmeRixFragment fragment = new ZalmeRixFragment();
        fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, fragment);

        // A malformed postal code is an input error; nothing is sent.
        fragment.binding.thirdInput.setText("H2X");
        fragment.binding.firstInput.setText("1980");
        fragment.binding.submitButton.performClick();
        assertEquals(View.VISIBLE, fragment.binding.secondLinearText.getRoot().getVisibility());
        assertEquals(host.getString(R.string.pr_error_invalid_pc), fragment.binding.secondLinearText.textView.getText().toString());

        // Another owner's birth year is refused by the service.
        fragment.binding.thirdInput.setText("H2X 1Y4");
        fragment.binding.firstInput.setText("1979");
        fragment.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> fragment.getViewModel().getLoyaltyError().getValue() != null);
        assertEquals(LoyaltyError.ValidateLoyaltyCardFailed.INSTANCE, fragment.getViewModel().getLoyaltyError().getValue());
        assertNotNull(fragment.getDialog());
        fragment.getDialog().dismiss();

        // The owner's own details: the card's profile goes on to the terms.
        fragment.binding.firstInput.setText("1980");
        fragment.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.ActionLinkCardToTermsAndConditionFragment);
        assertEquals(R.id.ActionLinkCardToTermsAndConditionFragment, nav.getCurrentDestination().getId());
        LinkCardDto card = nav.getCurrentBackStackEntry().getArguments().getParcelable("linkCardData");
        assertEquals("LMS-9960", card.getLmsProfileId());
        assertEquals(1980, card.getBirthYear());
        assertNull(fragment.getViewModel().getUnauthorized().getValue());
    }
}
