/*
 * Seeds a valid card into the replacement server's loyaltycards state, runs the link card step
 * from LinkCardFragmentTest with ten of the card's digits, and waits for confirm identity. The
 * test first enters a malformed postal code and checks the inline error. It then enters a birth
 * year the record does not have and checks the view model's loyalty error and its dialog. Finally
 * it enters the seeded postal code and year, which must open the terms with the card's profile in
 * the linkCardData argument. The After method logs out of the Gigya account so the session does
 * not carry into later tests.
 */
package ca.renlerix.retail.simplifiedregistration.confirm_identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ca.renlerix.app.MainActivityRoutesTest.current;

import android.view.View;

import app.gigya.Account2;
import app.loyalty.LoyaltyError;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment;
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragmentTest;
import ca.renlerix.retail.simplifiedregistration.terms_condition.TermsAndConditionFragment;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.DeviceKeyStore;

import com.gigya.android.sdk.Gigya;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Confirm identity, after a new member's link card step took a valid card number: the card's postal code and birth year
 * are checked on the link-loyalty service; a match fetches the card's profile and goes on to the terms with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ZalmeRixFragmentTest {

    @After
    public void signOut() {
        Gigya.getInstance(Account2.class).logout();
    }

    @Test
    public void theOwnersPostalCodeAndBirthYearOpenTheTermsWithTheCard() throws Exception {
        DeviceKeyStore.install();
        // The record is lenient JSON with single quotes; postalCode is stored without a space,
        // although the test types it with one.
        ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").add(JsonParser.parseString(
                "{loyaltyCardNumber:'6362739960000015',accountStatus:'VALID',postalCode:'H2X1Y4',birthYear:'1980',"
                        + "lmsProfileId:'LMS-9960',firstName:'Ada',lastName:'Byron'}"));
        AuthorizationActivity auth = LinkCardFragmentTest.linkCard("ada.identity@example.com");
        LinkCardFragment link = (LinkCardFragment) current(auth);
        // Ten digits are typed; together with the 636273 the seeded number starts with, they form
        // that number.
        link.binding.prefixInputField.setText("9960000015");
        link.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> current(auth) instanceof ZalmeRixFragment);
        ZalmeRixFragment fragment = (ZalmeRixFragment) current(auth);

        // A malformed postal code is an input error; nothing is sent.
        fragment.binding.thirdInput.setText("H2X");
        fragment.binding.firstInput.setText("1980");
        fragment.binding.submitButton.performClick();
        // The inline error is an included layout, so its visibility is read from getRoot and its
        // message from its textView.
        assertEquals(View.VISIBLE, fragment.binding.secondLinearText.getRoot().getVisibility());
        assertEquals(auth.getString(R.string.pr_error_invalid_pc), fragment.binding.secondLinearText.textView.getText().toString());

        // Another owner's birth year is refused by the service.
        fragment.binding.thirdInput.setText("H2X 1Y4");
        // The postal code now matches the record but 1979 differs from the seeded 1980, so the
        // refusal must come from the service.
        fragment.binding.firstInput.setText("1979");
        fragment.binding.submitButton.performClick();
        // The reply arrives later, so the test idles until the error LiveData is set.
        AppTestSupport.idleUntil(() -> fragment.getViewModel().getLoyaltyError().getValue() != null);
        assertEquals(LoyaltyError.ValidateLoyaltyCardFailed.INSTANCE, fragment.getViewModel().getLoyaltyError().getValue());
        assertNotNull(fragment.getDialog());
        // The dialog is dismissed so that the last submit starts with no dialog on screen.
        fragment.getDialog().dismiss();

        // The owner's own details: the card's profile goes on to the terms.
        fragment.binding.firstInput.setText("1980");
        fragment.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> current(auth) instanceof TermsAndConditionFragment);
        assertTrue(String.valueOf(current(auth)), current(auth) instanceof TermsAndConditionFragment);
        // LMS-9960 and 1980 come from the seeded record, the year parsed from the string '1980' to
        // an int, which shows that the card's profile was fetched and passed on.
        LinkCardDto card = current(auth).requireArguments().getParcelable("linkCardData");
        assertEquals("LMS-9960", card.getLmsProfileId());
        assertEquals(1980, card.getBirthYear());
        // No unauthorized event was raised anywhere along the way.
        assertNull(fragment.getViewModel().getUnauthorized().getValue());
    }
}
