package ca.renlerix.retail.simplifiedregistration.link_card;

import static ca.renlerix.app.MainActivityRoutesTest.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.gigya.Account2;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.RetailMemberSignInTest;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment;
import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment;
import ca.renlerix.testing.AppTestSupport;

import com.gigya.android.sdk.Gigya;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Join or link's "link my rewards card" step, after a new member's first sign-in: the card's status on the link-loyalty
 * service picks the next screen (a valid card confirms the owner's identity, a pending card goes to the profile).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class LinkCardFragmentTest {

    @After
    public void signOut() {
        Gigya.getInstance(Account2.class).logout();
    }

    /**
     * From the app's first start, a new member with the e-mail registers and signs in; join or link's "link my rewards
     * card" opens the link card step, in the AuthorizationActivity that the sign-in started.
     */
    /** The main activity that the last linkCard started from. */
    public static TriangleMainActivity main;

    public static AuthorizationActivity linkCard(String email) throws Exception {
        ReplacementServer.shared();
        AppTestSupport.giveInternet(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        AppTestSupport.resumeComposeUiDispatcher();
        main = Robolectric.buildActivity(TriangleMainActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AuthorizationActivity auth = RetailMemberSignInTest.registerAndSignIn(main, email);
        current(auth).requireView().findViewById(R.id.join_or_link_link).performClick();
        AppTestSupport.idleUntil(() -> current(auth) instanceof LinkCardFragment);
        return auth;
    }

    @Test
    public void theCardsStatusPicksTheNextStep() throws Exception {
        ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").add(JsonParser.parseString(
                "{loyaltyCardNumber:'6362739940000011',accountStatus:'VALID',postalCode:'H2X1Y4',birthYear:'1980'}"));
        ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards").add(JsonParser.parseString(
                "{loyaltyCardNumber:'6362739940000029',accountStatus:'PENDING_CARD',postalCode:'H2X1Y4',birthYear:'1980'}"));
        AuthorizationActivity auth = linkCard("ada.link@example.com");
        LinkCardFragment fragment = (LinkCardFragment) current(auth);
        // Join or link after the e-mail check hands on its origin (UnverifiedEmail): the link card step shows the connect title.
        assertEquals(auth.getString(R.string.connect_pc_card_active_title), fragment.binding.titleText.getText().toString());

        // A short number is refused before any call.
        fragment.binding.prefixInputField.setText("12345");
        fragment.binding.submitButton.performClick();
        assertEquals(View.VISIBLE, fragment.binding.errorLayout.getVisibility());

        // The field groups the ten digits after the printed prefix; a valid card confirms the owner's identity.
        fragment.binding.prefixInputField.setText("9940000011");
        assertEquals("9940 - 0000 - 11", fragment.binding.prefixInputField.getText().toString());
        fragment.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> current(auth) instanceof ZalmeRixFragment);
        assertTrue(String.valueOf(current(auth)), current(auth) instanceof ZalmeRixFragment);
        assertEquals("6362739940000011", current(auth).requireArguments().getString("cardNumber"));

        // Back on the link card step, a pending card goes on to the profile.
        auth.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idleUntil(() -> current(auth) instanceof LinkCardFragment);
        assertEquals(View.GONE, fragment.binding.errorLayout.getVisibility());
        fragment.binding.prefixInputField.setText("9940000029");
        fragment.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> current(auth) instanceof CreateProfileFragment);
        assertTrue(String.valueOf(current(auth)), current(auth) instanceof CreateProfileFragment);
        assertTrue(current(auth).requireArguments().getString("cardNumber").endsWith("29"));
    }
}
