/*
 * Robolectric test of the sign-up path for a signed-in member without a loyalty card, who chooses
 * no card, fills in the registration form and is given a digital card. It builds an unsigned JWT
 * for a random email, adds it to the ReplacementServer's sessions and saves it as the persisted
 * token. It drives the form through its views and date dialog, then polls until the welcome
 * fragment appears. The card number is read back from the server's profile for that email and
 * compared with the welcome screen's grouped form. tearDown destroys the activity, restores the
 * sessions array, removes the profile and clears the preferences.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.WelcomeToRewardTriangleSuccessFragmentNew;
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
public class SignUpDigitalCardTest {

    /**
     * A random address so this test's profile in the shared server state cannot clash with
     * another's.
     */
    private final String email = "new." + UUID.randomUUID() + "@example.com";
    /**
     * Stays null if the test fails before copying, and tearDown then leaves the live array alone.
     */
    private JsonArray sessions;
    private ActivityController<SignUpActivity> controller;

    /**
     * A signed-in member with no loyalty card (the sign-in opens sign-up for them) picks "no card", gives their
     * details and year of birth, and is issued a digital card: the account now has it and the welcome shows it.
     */
    @Test
    public void aMemberWithNoCardIsIssuedADigitalCard() throws Exception {
        // JWT segments use URL-safe Base64 without padding.
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // exp is one hour past now in seconds: with currentTimeMillis at 5,000,000 it is 5000 +
        // 3600 = 8600.
        String claims = "{\"sub\": \"" + UUID.randomUUID() + "\", \"email\": \"" + email + "\", \"exp\": "
                + (System.currentTimeMillis() / 1000 + 3600) + "}";
        // A header with alg none, the claims, and an empty third segment after the last dot form
        // an unsigned token.
        String jwt = b64.encodeToString("{\"alg\": \"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
        JsonObject legacy = ReplacementServer.shared().state("legacy");
        // The copy is taken before the token is added, so restoring it in tearDown removes the
        // token again.
        synchronized (ReplacementServer.shared().state) {
            sessions = legacy.getAsJsonArray("sessions").deepCopy();
            legacy.getAsJsonArray("sessions").add(jwt);
        }
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, SignUpActivity.class).putExtra("HasNoHybrisID", true)
                .putExtra("email", email).putExtra("password", "Maple#2024");
        controller = Robolectric.buildActivity(SignUpActivity.class, intent).setup();
        // Saved after setup, before any click that needs the session.
        TriangleAppPreferences.getInstance().setPersistGigyaJwtToken(jwt);
        SignUpActivity activity = controller.get();
        // Chooses the no-card option, which leads to the registration form filled in below.
        activity.findViewById(R.id.iv_card_selection_does_not_have).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the submit button drops clicks in its first second
        type(activity, R.id.et_loyalty_registration_first_name, "Ada");
        type(activity, R.id.et_loyalty_registration_last_name, "Lovelace");
        // The date field opens a dialog; idling shows it, and its positive button accepts the date
        // it offers.
        activity.findViewById(R.id.et_loyalty_registration_dob).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog's button handler runs on the next idle
        type(activity, R.id.et_loyalty_registration_phone_number, "4165550123");
        type(activity, R.id.et_loyalty_registration_address_1, "12 King St");
        type(activity, R.id.et_loyalty_registration_city, "Toronto");
        ((Spinner) activity.findViewById(R.id.sp_loyalty_registration_province)).setSelection(6); // Ontario
        type(activity, R.id.et_loyalty_registration_postal_code, "M5V 2T6");
        // Submitting sends the form to the server, so the result arrives later.
        activity.findViewById(R.id.circular_submit_button).performClick();
        Fragment shown = null;
        // Polls up to 300 times, 20 ms apart (about 6 s), until the container holds the welcome
        // fragment.
        for (int i = 0; i < 300 && !(shown instanceof WelcomeToRewardTriangleSuccessFragmentNew); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        String number;
        // Read under the state lock. If the profile, its loyalty object or its card number is
        // missing, this throws and the test fails.
        synchronized (ReplacementServer.shared().state) {
            number = legacy.getAsJsonObject("accountProfiles").getAsJsonObject(email)
                    .getAsJsonObject("loyalty").get("cardNumber").getAsString();
        }
        assertTrue(shown instanceof WelcomeToRewardTriangleSuccessFragmentNew);
        // The regex puts a space after every group of four digits that another digit follows, so
        // 6362970000457013 becomes 6362 9700 0045 7013 with no trailing space.
        assertEquals(number.replaceAll("(\\d{4})(?=\\d)", "$1 "),
                ((TextView) shown.requireView().findViewById(R.id.pb_reward_welcome_card_number)).getText().toString());
    }

    private static void type(SignUpActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @After
    public void tearDown() throws Exception {
        // The controller is null if setup never ran.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        synchronized (ReplacementServer.shared().state) {
            JsonObject legacy = ReplacementServer.shared().state("legacy");
            legacy.getAsJsonObject("accountProfiles").remove(email);
            if (sessions != null) {
                legacy.add("sessions", sessions);
            }
        }
        // Also removes the persisted token saved during the test.
        TriangleAppPreferences.getInstance().clearAll();
    }
}
