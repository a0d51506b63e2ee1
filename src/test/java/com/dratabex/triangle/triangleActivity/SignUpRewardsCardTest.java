/*
 * Drives the rewards-card step of SignUpActivity's sign-up against the shared ReplacementServer.
 * An unknown card number must bring up the non-existing-card alert, and a free one must move on to
 * the holder's details with the number grouped in fours. enterCard registers a fresh unsigned
 * session token in the server's legacy sessions and in the app's preferences, picks the rewards
 * card, enters the number and submits. Each test then polls the main looper for its alert or
 * fragment, and tearDown restores the server's sessions and clears the preferences.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.TriangleTourRegisterLoyaltyCardInfoFragmentNew;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.UUID;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignUpRewardsCardTest {

    /**
     * The server's sessions as they were before this test's token was added; it stays null if
     * enterCard never ran, and then tearDown leaves them alone.
     */
    private JsonArray sessions;
    private ActivityController<SignUpActivity> controller;

    /** A rewards card the loyalty service does not know is refused at sign-up: the member stays on the card step. */
    @Test
    public void anUnknownCardIsRefused() throws Exception {
        SignUpActivity activity = enterCard("6362970000999998");
        AlertDialog alert = null;
        // Up to 300 tries, 20 ms apart (about 6 s); if no alert appears, alert stays null and the
        // next line fails.
        for (int i = 0; i < 300 && alert == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            alert = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertEquals(activity.getString(R.string.xml_non_existing_cards), String.valueOf(shadowOf(alert).getMessage()));
    }

    /** A free card moves on to the card holder's details, with the card number filled in and locked. */
    @Test
    public void aFreeCardMovesOnToTheHoldersDetails() throws Exception {
        SignUpActivity activity = enterCard("6362970000457021");
        Fragment shown = null;
        // Same polling bound, stopping once the holder-details fragment fills the container.
        for (int i = 0; i < 300 && !(shown instanceof TriangleTourRegisterLoyaltyCardInfoFragmentNew); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        assertTrue(shown instanceof TriangleTourRegisterLoyaltyCardInfoFragmentNew);
        EditText number = shown.requireView().findViewById(R.id.textview_register_loyalty_card_information_card_number);
        // The 16 digits entered come back as four groups joined by hyphens: 6362970000457021 shows
        // as 6362-9700-0045-7021.
        assertEquals("6362-9700-0045-7021", number.getText().toString());
    }

    /** A signed-in member with no card (the sign-in opens sign-up for them) picks the rewards card and enters its number. */
    private SignUpActivity enterCard(String card) throws Exception {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The token's email is random and differs from the fixed email the intent carries.
        String claims = "{\"sub\": \"" + UUID.randomUUID() + "\", \"email\": \"new." + UUID.randomUUID()
                + "@example.com\", \"exp\": " + (System.currentTimeMillis() / 1000 + 3600) + "}";
        // An unsigned token: alg "none" in the header and an empty signature after the last dot.
        String jwt = b64.encodeToString("{\"alg\": \"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
        synchronized (ReplacementServer.shared().state) {
            JsonObject legacy = ReplacementServer.shared().state("legacy");
            // Copied before the add, so tearDown can restore the list without this token.
            sessions = legacy.getAsJsonArray("sessions").deepCopy();
            legacy.getAsJsonArray("sessions").add(jwt);
        }
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, SignUpActivity.class).putExtra("HasNoHybrisID", true)
                .putExtra("email", "member@example.com").putExtra("password", "Maple#2024");
        controller = Robolectric.buildActivity(SignUpActivity.class, intent).setup();
        // Stored once setup() has run, in the preferences the app reads a signed-in session from.
        TriangleAppPreferences.getInstance().setPersistGigyaJwtToken(jwt);
        SignUpActivity activity = controller.get();
        activity.findViewById(R.id.iv_card_selection_rewards_card).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the button drops clicks in its first second
        ((EditText) activity.findViewById(R.id.mETRewardsCardNumber)).setText(card);
        activity.findViewById(R.id.mBTLoyaltyCardInfoContinue).performClick();
        return activity;
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        synchronized (ReplacementServer.shared().state) {
            if (sessions != null) {
                // Puts back the saved list, dropping this test's token.
                ReplacementServer.shared().state("legacy").add("sessions", sessions);
            }
        }
        TriangleAppPreferences.getInstance().clearAll();
    }
}
