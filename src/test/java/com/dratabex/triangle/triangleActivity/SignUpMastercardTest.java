/*
 * Drives the Mastercard step of SignUpActivity's sign-up against the shared ReplacementServer,
 * with a different last four digits for each case: a linked loyalty card with the welcome screen,
 * the add-a-rewards-card prompt, the not-found and already-linked messages, and the lock after
 * repeated failed holder checks. enterCard builds a signed-in session token, records it in the
 * server's legacy state, the app's preferences and the static header, then fills and submits the
 * form. waitFor and waitForAlert poll the main looper until the expected fragment or a new alert
 * appears. tearDown puts back the server's sessions, account profiles and validated cards, and the
 * token, so later tests start from the same state.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.TriangleAddRewardCardFragmentNew;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.WelcomeToMasterTriangleSuccessFragmentNew;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.CIAMCommonHeader;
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
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.UUID;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignUpMastercardTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own account profile key, and
     * tearDown removes only that key.
     */
    private final String email = "new." + UUID.randomUUID() + "@example.com";
    /**
     * Read at construction, before enterCard overwrites the static header, so that tearDown can
     * restore it.
     */
    private final String token = CIAMCommonHeader.GIGYA_TOKEN;
    /**
     * The server's sessions as they were before this test's token was added; it stays null if
     * enterCard never got that far, and then tearDown leaves the sessions alone.
     */
    private JsonArray sessions;
    private ActivityController<SignUpActivity> controller;

    /**
     * A Mastercard holder gives the card's last four digits, their last name, date of birth and postal code: the
     * loyalty card of that Mastercard is found, checked and linked to the account, and the member is welcomed with it.
     */
    @Test
    public void aMastercardHoldersLoyaltyCardIsLinked() throws Exception {
        Fragment shown = waitFor(enterCard("4321"), WelcomeToMasterTriangleSuccessFragmentNew.class);
        assertEquals("6362 9700 0045 7047",
                ((TextView) shown.requireView().findViewById(R.id.tv_master_cards_welcome_succ_card_number)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the button drops clicks in its first second
        shown.requireView().findViewById(R.id.bt_what_is_triangle_continue).performClick();
        assertEquals(TriangleTabHostActivity.class.getName(),
                shadowOf(shown.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        // Reads under the same lock that enterCard and tearDown hold while they write the shared
        // state.
        synchronized (ReplacementServer.shared().state) {
            // The card the welcome screen showed, without its spaces, must now be stored in the
            // loyalty part of this test's account profile.
            assertEquals("6362970000457047", ReplacementServer.shared().state("legacy").getAsJsonObject("accountProfiles")
                    .getAsJsonObject(email).getAsJsonObject("loyalty").get("cardNumber").getAsString());
        }
    }

    /** A Mastercard with no rewards card moves on to adding one, with the "you need a rewards card" prompt open. */
    @Test
    public void aMastercardWithNoRewardsCardAsksForOne() throws Exception {
        waitFor(enterCard("8765"), TriangleAddRewardCardFragmentNew.class);
        // The prompt is recognised by its get-a-card button, not by its text.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing() && prompt.findViewById(R.id.btnGetACard) != null);
    }

    /** A Mastercard whose holder's details match no card is refused: the member stays on the step with the message. */
    @Test
    public void anUnknownMastercardIsRefused() throws Exception {
        SignUpActivity activity = enterCard("9999");
        // Passing null waits for the first alert of any kind.
        assertEquals(activity.getString(R.string.pan_card_not_found), String.valueOf(shadowOf(waitForAlert(null)).getMessage()));
    }

    /** A Mastercard whose rewards card another account already holds: the member is told the card is linked. */
    @Test
    public void aMastercardWhoseRewardsCardIsLinkedIsRefused() throws Exception {
        SignUpActivity activity = enterCard("1357");
        assertEquals(activity.getString(R.string.pop_up_cli_error_linked_card_number),
                String.valueOf(shadowOf(waitForAlert(null)).getMessage()));
    }

    /** Holder details that don't match the rewards card's holder fail the check; the fourth failure locks the form. */
    @Test
    public void theFourthFailedHolderCheckLocksTheForm() throws Exception {
        SignUpActivity activity = enterCard("2468");
        // The first failed check comes from the submit inside enterCard.
        AlertDialog alert = waitForAlert(null);
        assertEquals(activity.getString(R.string.error_message_default), String.valueOf(shadowOf(alert).getMessage()));
        // Three more rounds make four failures: each one dismisses the alert, waits out the
        // button's one-second click guard, resubmits and waits for a different alert object.
        for (int i = 0; i < 3; i++) {
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            activity.findViewById(R.id.buttonContinue).performClick();
            alert = waitForAlert(alert);
        }
        assertEquals(activity.getString(R.string.locked_account_txt), String.valueOf(shadowOf(alert).getMessage()));
        // Locked fields no longer take focus.
        assertFalse(activity.findViewById(R.id.editTextLastFourDigit).isFocusable());
        // the lock lasts a minute: then the fields take input again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(activity.findViewById(R.id.editTextLastFourDigit).isFocusable());
    }

    /**
     * Polls up to 1000 times, 20 ms apart (about 20 s), until the latest alert is a different
     * object from previous. The real sleep leaves time for work off the main thread, whose results
     * idle() then runs. After the last try it returns previous unchanged, so the caller's check
     * fails.
     */
    private static AlertDialog waitForAlert(AlertDialog previous) throws InterruptedException {
        AlertDialog alert = previous;
        for (int i = 0; i < 1000 && alert == previous; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            alert = ShadowAlertDialog.getLatestAlertDialog();
        }
        return alert;
    }

    /** A signed-in member with no card (the sign-in opens sign-up for them) picks the Mastercard and gives its holder's details. */
    private SignUpActivity enterCard(String lastFour) throws Exception {
        // JWT segments are base64url without padding.
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // exp is in epoch seconds, one hour ahead: for example, 5,000,000 ms gives 5000 + 3600 =
        // 8600.
        String claims = "{\"sub\": \"" + UUID.randomUUID() + "\", \"email\": \"" + email + "\", \"exp\": "
                + (System.currentTimeMillis() / 1000 + 3600) + "}";
        // The header declares alg "none" and the signature segment is empty, so the token ends
        // with its separating dot.
        String jwt = b64.encodeToString("{\"alg\": \"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
        synchronized (ReplacementServer.shared().state) {
            JsonObject legacy = ReplacementServer.shared().state("legacy");
            // The copy is taken before the add, so tearDown can put back the list without this
            // token.
            sessions = legacy.getAsJsonArray("sessions").deepCopy();
            legacy.getAsJsonArray("sessions").add(jwt);
        }
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, SignUpActivity.class).putExtra("HasNoHybrisID", true)
                .putExtra("email", email).putExtra("password", "Maple#2024");
        controller = Robolectric.buildActivity(SignUpActivity.class, intent).setup();
        // The token is stored where the app reads a signed-in session from; tearDown clears the
        // preferences and restores the header.
        TriangleAppPreferences.getInstance().setPersistGigyaJwtToken(jwt);
        CIAMCommonHeader.GIGYA_TOKEN = jwt; // as the sign-in sets it
        SignUpActivity activity = controller.get();
        activity.findViewById(R.id.iv_card_selection_master_card).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the button drops clicks in its first second
        ((EditText) activity.findViewById(R.id.editTextLastFourDigit)).setText(lastFour);
        ((EditText) activity.findViewById(R.id.editTextLastName)).setText("Gagnon");
        ((EditText) activity.findViewById(R.id.editTextDOB)).setText("03/15/1979");
        ((EditText) activity.findViewById(R.id.editTextPostalCode)).setText("H2X 1Y4");
        // The result arrives asynchronously, which is why every caller polls.
        activity.findViewById(R.id.buttonContinue).performClick();
        return activity;
    }

    /**
     * Polls up to 1000 times, 20 ms apart, for a fragment of the given type in the container. A
     * null or other fragment fails isInstance, and the assertion fails the test if the time runs
     * out.
     */
    private static Fragment waitFor(SignUpActivity activity, Class<? extends Fragment> type) throws InterruptedException {
        Fragment shown = null;
        for (int i = 0; i < 1000 && !type.isInstance(shown); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        assertTrue(type.isInstance(shown));
        return shown;
    }

    @After
    public void tearDown() throws Exception {
        // controller is null when enterCard failed before setup().
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        synchronized (ReplacementServer.shared().state) {
            JsonObject legacy = ReplacementServer.shared().state("legacy");
            if (sessions != null) {
                legacy.add("sessions", sessions);
            }
            // Each test's profile is keyed by its random email, so removing it does not touch
            // other accounts.
            legacy.getAsJsonObject("accountProfiles").remove(email);
            // Replaced with an empty object, which drops every card checked during the test.
            legacy.add("validatedCards", new JsonObject());
        }
        CIAMCommonHeader.GIGYA_TOKEN = token;
        // Drops the persisted token and anything else the flow stored.
        TriangleAppPreferences.getInstance().clearAll();
    }
}
