/*
 * Robolectric tests of the sign-up step where a member links an existing rewards card by giving
 * the card holder's details. start() builds an unsigned JWT for a random email, adds it to the
 * ReplacementServer's sessions, opens SignUpActivity, chooses the rewards card and submits CARD.
 * waitFor() then polls the fragment container for the details form. One test picks 1985 in the
 * year picker, adds a postal code, accepts the dialog that follows and checks the welcome screen
 * and the linked server profile. The other rebuilds the activity while the picker is open and
 * checks that OK still closes it. tearDown restores the sessions, removes the profile and empties
 * validatedCards.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.TriangleTourRegisterLoyaltyCardInfoFragmentNew;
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
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.UUID;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignUpHoldersDetailsTest {

    /**
     * The rewards card number typed in start(). The linked profile must end up holding it, and the
     * welcome screen shows it as 6362 9700 0045 7039.
     */
    private static final String CARD = "6362970000457039";

    /**
     * Set afresh in each start() call; it is the key of the profile that is checked and then
     * removed.
     */
    private String email;
    private JsonArray sessions;
    private ActivityController<SignUpActivity> controller;

    /**
     * After the rewards card check, the member picks the year of birth in the year picker and gives the postal code of
     * the card's holder: the card is validated, its account read and linked, and the member is welcomed with it.
     */
    @Test
    public void matchingHolderDetailsLinkTheCard() throws Exception {
        SignUpActivity activity = start();
        Fragment details = waitFor(activity, TriangleTourRegisterLoyaltyCardInfoFragmentNew.class);
        View view = details.requireView();
        ((EditText) view.findViewById(R.id.textview_register_loyalty_card_information_postal_code)).setText("M4B 1B3");
        view.findViewById(R.id.imageview_loyalty_info_dob_selector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a DialogFragment tagged year picker, so its dialog is reached through the
        // fragment manager.
        Dialog picker = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("year picker")).getDialog();
        // numberPicker searches the dialog's view tree for its NumberPicker, which is set to 1985.
        numberPicker(picker.getWindow().getDecorView()).setValue(1985);
        ((android.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the OK handler so the chosen year is written into the form.
        shadowOf(Looper.getMainLooper()).idle();
        // The year lands in the view whose id says last_name, so the assertion reads that view.
        assertEquals("1985", ((EditText) view.findViewById(R.id.textview_register_loyalty_card_information_last_name)).getText().toString());
        view.findViewById(R.id.button_register_loyalty_card_information_continue).performClick();

        androidx.appcompat.app.AlertDialog found = null;
        // Polls up to 1000 times, 20 ms apart (about 20 s), for a showing androidx AlertDialog
        // after the continue click. If none appears, found stays null and the click below throws.
        for (int i = 0; i < 1000 && found == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            // The year picker is a platform AlertDialog, not an androidx one, so the type check
            // skips it; only a dialog still showing counts.
            found = latest instanceof androidx.appcompat.app.AlertDialog && latest.isShowing() ? (androidx.appcompat.app.AlertDialog) latest : null;
        }
        found.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Fragment welcome = waitFor(activity, WelcomeToRewardTriangleSuccessFragmentNew.class);
        // The card number shown in groups of four digits.
        assertEquals("6362 9700 0045 7039",
                ((TextView) welcome.requireView().findViewById(R.id.pb_reward_welcome_card_number)).getText().toString());
        // Reads the server's profile for the token's email under the state lock.
        synchronized (ReplacementServer.shared().state) {
            JsonObject profile = ReplacementServer.shared().state("legacy").getAsJsonObject("accountProfiles").getAsJsonObject(email);
            assertEquals(CARD, profile.getAsJsonObject("loyalty").get("cardNumber").getAsString());
            // The test never typed Tremblay, so the last name comes from the linked card's
            // account.
            assertEquals("Tremblay", profile.get("lastName").getAsString());
        }
    }

    /** The year picker, turned with the phone before OK is pressed, closes on OK without stopping the app. */
    @Test
    public void yearPickerTurnedWithThePhoneClosesOnOk() throws Exception {
        SignUpActivity activity = start();
        waitFor(activity, TriangleTourRegisterLoyaltyCardInfoFragmentNew.class).requireView()
                .findViewById(R.id.imageview_loyalty_info_dob_selector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds it again, as turning the phone does, and the
        // fragment manager brings back the year picker fragment.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up through the rebuilt activity, because the first activity and its fragment
        // manager are gone.
        Dialog picker = ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("year picker")).getDialog();
        ((android.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker must be closed after OK, not merely left unchanged.
        assertTrue(!picker.isShowing());
    }

    /** A signed-in member with no card (as legacyP's SignUpRewardsCardTest starts) enters the free card's number. */
    private SignUpActivity start() throws Exception {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // A new random address for each test, used in the token's claims and as the profile key.
        email = "new." + UUID.randomUUID() + "@example.com";
        String claims = "{\"sub\": \"" + UUID.randomUUID() + "\", \"email\": \"" + email + "\", \"exp\": "
                + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String jwt = b64.encodeToString("{\"alg\": \"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
        synchronized (ReplacementServer.shared().state) {
            JsonObject legacy = ReplacementServer.shared().state("legacy");
            sessions = legacy.getAsJsonArray("sessions").deepCopy();
            legacy.getAsJsonArray("sessions").add(jwt);
        }
        Application app = ApplicationProvider.getApplicationContext();
        // The extras carry a different address from the token's. The profile the tests check is
        // keyed by the token's email.
        Intent intent = new Intent(app, SignUpActivity.class).putExtra("HasNoHybrisID", true)
                .putExtra("email", "member@example.com").putExtra("password", "Maple#2024");
        controller = Robolectric.buildActivity(SignUpActivity.class, intent).setup();
        // Saved after setup, before any click that needs the session.
        TriangleAppPreferences.getInstance().setPersistGigyaJwtToken(jwt);
        SignUpActivity activity = controller.get();
        // Chooses the rewards card option, which shows the card number field.
        activity.findViewById(R.id.iv_card_selection_rewards_card).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the button drops clicks in its first second
        ((EditText) activity.findViewById(R.id.mETRewardsCardNumber)).setText(CARD);
        // Submits the number; the caller then waits for the details form with waitFor.
        activity.findViewById(R.id.mBTLoyaltyCardInfoContinue).performClick();
        return activity;
    }

    /**
     * Polls the fragment container up to 1000 times, 20 ms apart, until it holds the given type,
     * and fails after about 20 s. The loop can start because isInstance is false for the initial
     * null.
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

    /**
     * Depth-first search of the view tree; returns the first NumberPicker found, or null if there
     * is none.
     */
    private static NumberPicker numberPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // The loop ends at once for a view that is not a ViewGroup, so leaf views fall through to
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = numberPicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Under the state lock, this restores the sessions copy when one was taken and removes
        // this test's profile.
        synchronized (ReplacementServer.shared().state) {
            JsonObject legacy = ReplacementServer.shared().state("legacy");
            if (sessions != null) {
                legacy.add("sessions", sessions);
            }
            legacy.getAsJsonObject("accountProfiles").remove(email);
            // Reset to an empty object so no card validation carries over into a later test.
            legacy.add("validatedCards", new JsonObject());
        }
        TriangleAppPreferences.getInstance().clearAll();
    }
}
