/*
 * Each test seeds a pending card, signs a new member in through LinkCardFragmentTest.linkCard, and
 * submits that card on the link step to reach CreateProfileFragment. It then fills the profile
 * fields through the binding and taps the first button. The first test checks the per-field
 * refusals, then a complete profile arriving at the terms with a LinkCardDto in its arguments; the
 * second checks that a birth year with a trailing space is still accepted. The position helper
 * finds the province's index in the spinner.
 */
package ca.renlerix.retail.simplifiedregistration.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static ca.renlerix.app.MainActivityRoutesTest.current;

import android.view.View;
import android.widget.SpinnerAdapter;

import app.gigya.Account2;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment;
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragmentTest;
import ca.renlerix.retail.simplifiedregistration.terms_condition.TermsAndConditionFragment;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.testing.AppTestSupport;

import com.gigya.android.sdk.Gigya;
import com.google.gson.JsonParser;

import model.ProvinceDto;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Create profile, after a new member's link card step took a pending card: each field is checked (the birth year against
 * the province's age of majority); a complete profile goes on to the terms with the card to link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CreateProfileFragmentTest {

    /**
     * linkCard signs a member in, so each test signs out and the next one's sign-in starts without
     * a session.
     */
    @After
    public void signOut() {
        Gigya.getInstance(Account2.class).logout();
    }

    @Test
    public void aCompleteProfileGoesOnToTheTermsWithTheCard() throws Exception {
        // Seeded cards are not removed afterwards, so each test uses its own card number and
        // e-mail. This card has no postal code or birth year; the profile supplies them.
        ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").add(JsonParser.parseString(
                "{loyaltyCardNumber:'6362739980000013',accountStatus:'PENDING_CARD'}"));
        AuthorizationActivity auth = LinkCardFragmentTest.linkCard("ada.profile@example.com");
        LinkCardFragment link = (LinkCardFragment) current(auth);
        // The typed digits are the card's last ten.
        link.binding.prefixInputField.setText("9980000013");
        link.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> current(auth) instanceof CreateProfileFragment);
        CreateProfileFragment fragment = (CreateProfileFragment) current(auth);

        // The pending card is shown grouped in fours.
        assertEquals(View.VISIBLE, fragment.binding.frameLayout.getVisibility());
        // The full number shows grouped in fours, joined by " - ".
        assertEquals("6362 - 7399 - 8000 - 0013", fragment.binding.fourthInput.getText().toString());

        // A birth year under Ontario's age of majority and a missing first name are refused.
        fragment.binding.sixthInput.setText("Lovelace");
        fragment.binding.seventhInput.setText("4165550199");
        // A year ten before the current one makes the member ten years old, below Ontario's age of
        // majority.
        fragment.binding.secondInput.setText(String.valueOf(java.time.LocalDate.now().getYear() - 10));
        fragment.binding.firstInput.setText("12 Main St");
        fragment.binding.thirdInput.setText("Toronto");
        // The province is picked by name, since the spinner's order is set by its adapter.
        fragment.binding.spinner.setSelection(position(fragment.binding.spinner.getAdapter(), "Ontario"));
        fragment.binding.eighthInput.setText("M4B1B3");
        fragment.binding.firstButton.performClick();
        // Both refusals show in the same tap: the empty first name and the birth year each get an
        // error, while the filled last name gets none.
        assertNotNull(fragment.binding.fifthInput.getError());
        assertEquals(auth.getString(R.string.dob_error_age), fragment.binding.secondInput.getError().toString());
        assertNull(fragment.binding.sixthInput.getError());
        // The same fragment is still current, so a refused profile does not navigate.
        assertSame(fragment, current(auth));

        // Complete: on to the terms with the profile's card.
        fragment.binding.fifthInput.setText("Ada");
        // Only the two refused fields are corrected; the rest keep the values typed above.
        fragment.binding.secondInput.setText("1985");
        fragment.binding.firstButton.performClick();
        AppTestSupport.idleUntil(() -> current(auth) instanceof TermsAndConditionFragment);
        assertTrue(String.valueOf(current(auth)), current(auth) instanceof TermsAndConditionFragment);
        // The terms screen receives the profile as a parcelable LinkCardDto under "linkCardData",
        // and its fields are checked against the typed values.
        LinkCardDto card = current(auth).requireArguments().getParcelable("linkCardData");
        assertEquals("Ada", card.getFirstName());
        assertEquals(1985, card.getBirthYear());
        assertEquals("M4B1B3", card.getAddresses().getPostalCode());
        assertEquals("4165550199", card.getAddresses().getPhone());
    }

    @Test
    public void aBirthYearTypedWithASpaceGoesOnToTheTerms() throws Exception {
        ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").add(JsonParser.parseString(
                "{loyaltyCardNumber:'6362739980000021',accountStatus:'PENDING_CARD'}"));
        AuthorizationActivity auth = LinkCardFragmentTest.linkCard("ada.spaced@example.com");
        LinkCardFragment link = (LinkCardFragment) current(auth);
        link.binding.prefixInputField.setText("9980000021");
        link.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> current(auth) instanceof CreateProfileFragment);
        CreateProfileFragment fragment = (CreateProfileFragment) current(auth);

        fragment.binding.fifthInput.setText("Ada");
        fragment.binding.sixthInput.setText("Lovelace");
        fragment.binding.seventhInput.setText("4165550199");
        // The trailing space is accepted, and the card still carries 1985 as a number.
        fragment.binding.secondInput.setText("1985 ");
        fragment.binding.firstInput.setText("12 Main St");
        fragment.binding.thirdInput.setText("Toronto");
        fragment.binding.spinner.setSelection(position(fragment.binding.spinner.getAdapter(), "Ontario"));
        fragment.binding.eighthInput.setText("M4B1B3");
        fragment.binding.firstButton.performClick();
        AppTestSupport.idleUntil(() -> current(auth) instanceof TermsAndConditionFragment);
        LinkCardDto card = current(auth).requireArguments().getParcelable("linkCardData");
        assertEquals(1985, card.getBirthYear());
    }

    /**
     * Searches the adapter linearly for a ProvinceDto with the given name and returns its index.
     * Each item is cast to ProvinceDto, so the spinner must hold only those.
     */
    private static int position(SpinnerAdapter adapter, String name) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(((ProvinceDto) adapter.getItem(i)).getName())) {
                return i;
            }
        }
        // A missing province fails the test with its name as the message.
        throw new AssertionError(name);
    }
}
