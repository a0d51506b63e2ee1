/*
 * Runs the path from the app's start into the terms step of the simplified registration, with the
 * replacement server's loyalty-card state acting as the card backend. Each test seeds a card, then
 * walks through link card and confirm identity to reach the terms screen. On that screen, the
 * check box gates the next button, and acceptance makes the server change the card's status before
 * the success screen opens. The seeded JsonObject is itself the server's state entry, so the tests
 * read and change the card's status directly through it. Logging out after each test keeps the
 * registration's session from carrying into the next test.
 */
package ca.renlerix.retail.simplifiedregistration.terms_condition;

import static ca.renlerix.app.MainActivityRoutesTest.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;


import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MainActivityRoutesTest;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.app.R;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment;
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment;
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragmentTest;
import ca.renlerix.retail.simplifiedregistration.reward_card.RewardCardSuccessFragment;
import ca.renlerix.testing.DeviceKeyStore;
import app.gigya.Account2;
import com.gigya.android.sdk.Gigya;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The registration's terms, after a new member's confirm identity: they must be accepted; accepting links the card on the
 * link-loyalty service and goes on to the reward card success with the member's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TermsAndConditionFragmentTest {

    @After
    public void signOut() {
        // Logging out of the shared SDK instance clears the session that the registration created.
        Gigya.getInstance(Account2.class).logout();
    }

    @Test
    public void acceptedTermsLinkTheCardAndOpenTheRewardCardSuccess() throws Exception {
        JsonObject card = JsonParser.parseString("{loyaltyCardNumber:'6362739970000022',accountStatus:'VALID',"
                + "postalCode:'M4B1B3',birthYear:'1985',lmsProfileId:'LMS-9970',firstName:'Grace',lastName:'Hopper',province:'ON'}").getAsJsonObject();
        // The object itself is added to the server's list, so any status change the server makes
        // can be seen through card.
        ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").add(card);
        // The digits are the card number's last ten: 6362739970000022 ends in 9970000022. The
        // postal code and birth year match the seeded record.
        AuthorizationActivity auth = terms("grace.terms@example.com", "9970000022", "M4B 1B3", "1985");
        TermsAndConditionFragment fragment = (TermsAndConditionFragment) current(auth);

        // Outside Quebec on an English device: the English terms, with the link-card label.
        assertEquals(View.GONE, fragment.binding.contentPanel.quebecSection.getVisibility());
        // The terms page loads from the replacement server's local port, with one URL per
        // language.
        assertEquals("http://127.0.0.1:8089/terms-conditions/en", shadowOf(fragment.binding.contentPanel.englishWebView).getLastLoadedUrl());
        assertEquals(auth.getString(2132019680), fragment.binding.nextButton.getText().toString());

        // Not accepted: an error, and nothing is linked.
        fragment.binding.nextButton.performClick();
        assertEquals(View.VISIBLE, fragment.binding.contentPanel.errorView.getVisibility());
        // The status is still VALID, which proves that no link request was made while the box was
        // unchecked.
        assertEquals("VALID", card.get("accountStatus").getAsString());

        // Accepted: the card is linked and the member's reward card success opens.
        fragment.binding.contentPanel.termsCheckBox.setChecked(true);
        // Checking the box clears the error at once, before any further click.
        assertEquals(View.GONE, fragment.binding.contentPanel.errorView.getVisibility());
        fragment.binding.nextButton.performClick();
        // The link call and the navigation finish asynchronously, so the test polls until the
        // success fragment is current.
        AppTestSupport.idleUntil(() -> current(auth) instanceof RewardCardSuccessFragment);
        assertTrue(String.valueOf(current(auth)), current(auth) instanceof RewardCardSuccessFragment);
        // The server marks the linked card ALREADY_LINKED_CARD, the same status the other test
        // sets by hand to stand for a card linked elsewhere.
        assertEquals("ALREADY_LINKED_CARD", card.get("accountStatus").getAsString());
        // The name comes from the seeded card record's first name, not from anything typed during
        // the flow.
        assertEquals("Grace", current(auth).requireArguments().getString("name"));
        assertEquals("6362739970000022", current(auth).requireArguments().getString("cardNumber"));

        // Done ends the sign-in on the home.
        current(auth).requireView().findViewById(R.id.reward_card_success_done).performClick();
        assertTrue(auth.isFinishing());
        TriangleMainActivity main = LinkCardFragmentTest.main;
        // The auth activity's result is handed to the main activity kept by the link-card test,
        // because Robolectric does not pass results between activities on its own.
        shadowOf(main).receiveResult(auth.getIntent(), shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        // Frames are advanced until the main activity shows the dashboard home.
        AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(main) instanceof TriangleDashBoardHomeFragment);
        assertTrue(String.valueOf(MainActivityRoutesTest.shown(main)), MainActivityRoutesTest.shown(main) instanceof TriangleDashBoardHomeFragment);
    }

    /**
     * From the app's start: a new member's link card step takes the card's last ten digits, confirm identity the card
     * owner's postal code and birth year, and the terms show.
     */
    private static AuthorizationActivity terms(String email, String digits, String postalCode, String birthYear) throws Exception {
        // The device key store is installed before the flow starts from the app's start.
        DeviceKeyStore.install();
        AuthorizationActivity auth = LinkCardFragmentTest.linkCard(email);
        LinkCardFragment link = (LinkCardFragment) current(auth);
        link.binding.prefixInputField.setText(digits);
        link.binding.submitButton.performClick();
        // Submitting the digits reaches confirm identity only after the card lookup returns, so
        // the test waits for that round trip.
        AppTestSupport.idleUntil(() -> current(auth) instanceof ZalmeRixFragment);
        ZalmeRixFragment identity = (ZalmeRixFragment) current(auth);
        // The third input takes the postal code and the first input takes the birth year.
        identity.binding.thirdInput.setText(postalCode);
        identity.binding.firstInput.setText(birthYear);
        identity.binding.submitButton.performClick();
        // The helper returns only once the terms fragment is the current screen.
        AppTestSupport.idleUntil(() -> current(auth) instanceof TermsAndConditionFragment);
        return auth;
    }

    @Test
    public void aCardLinkedElsewhereMeanwhileShowsTheServiceErrorAndStays() throws Exception {
        JsonObject card = JsonParser.parseString("{loyaltyCardNumber:'6362739970000030',accountStatus:'VALID',postalCode:'H3B1A7',"
                + "birthYear:'1962',lmsProfileId:'LMS-9971',firstName:'Alan',lastName:'Turing',province:'QC'}").getAsJsonObject();
        // This card's province is QC, which drives the French terms and the Quebec section checked
        // below.
        ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").add(card);
        AuthorizationActivity auth = terms("alan.terms@example.com", "9970000030", "H3B 1A7", "1962");
        TermsAndConditionFragment fragment = (TermsAndConditionFragment) current(auth);

        // A Quebec member reads the French terms, with the Quebec section.
        assertEquals(View.VISIBLE, fragment.binding.contentPanel.quebecSection.getVisibility());
        assertEquals("http://127.0.0.1:8089/terms-conditions/fr", shadowOf(fragment.binding.contentPanel.frenchWebView).getLastLoadedUrl());

        // Meanwhile the card is linked to another account: the service's error shows and the terms stay.
        synchronized (ReplacementServer.shared().state) {
            // The status is changed under the server state's lock, so it cannot interleave with
            // the server reading the same card.
            card.addProperty("accountStatus", "ALREADY_LINKED_CARD");
        }
        fragment.binding.contentPanel.termsCheckBox.setChecked(true);
        fragment.binding.nextButton.performClick();
        AppTestSupport.idleUntil(() -> fragment.binding.contentPanel.errorView.getVisibility() == View.VISIBLE);
        // The error text is the code the service returns, shown as it arrives.
        assertEquals("00043", ((android.widget.TextView) fragment.binding.contentPanel.errorView.findViewById(R.id.error_text_view)).getText().toString());
        // assertSame proves that no navigation happened and the terms fragment is still the
        // current screen.
        assertSame(fragment, current(auth));
    }
}
