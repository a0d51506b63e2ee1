/*
 * Seeds the local ReplacementServer with a bank user and account cloned from existing records and
 * keyed by a random id. It also adds a legacy account profile whose loyalty card number matches
 * the cloned card, and registers a pending sign-in account for the same e-mail. The test then
 * signs in on the bank carousel and expects the tab host to start, with a valid GSAPI session and
 * the e-mail saved as last login. The @After method removes every seeded record, restores the
 * saved sessions array, and clears app storage and static tokens.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.ca.mas.foundation.MAS;
import com.ca.mas.foundation.MASUser;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.Constants;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.CIAMCommonHeader;
import com.dratabex.trianglelib.WalletService;
import com.gigya.socialize.android.GSAPI;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.UUID;

import ca.renlerix.testing.SignInSdkSupport;
import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CIAMBankLinkedLoyaltySignInTest {

    private final String id = UUID.randomUUID().toString().substring(0, 8);
    private final String email = "linked." + id + "@example.com";
    private JsonArray sessions;
    private ActivityController<CIAMCardCarouselActivity> controller;

    /**
     * A bank member whose default card carries a loyalty number signs in on the bank card: CIAM trades the bank token
     * for a sign-in service session of the loyalty account linked to that number (ciam/triangleId), the app takes a
     * JWT of it, reads that account's profile and opens the account screen (the tab host).
     */
    @Test
    public void aLinkedBankMemberGetsTheLoyaltySessionAndTheAccountScreen() throws Exception {
        JsonObject legacy = ReplacementServer.shared().state("legacy");
        // Edits are made while holding the monitor of the server's shared state object, as the
        // @After method does when removing them.
        synchronized (ReplacementServer.shared().state) {
            JsonObject bank = ReplacementServer.shared().state("bank");
            // A deep copy leaves the template user unchanged; tfa is set to false on the copy
            // only.
            JsonObject user = bank.getAsJsonObject("users").getAsJsonObject("jane.doe").deepCopy();
            user.addProperty("tfa", false);
            // The first registered card gets this run's reference and loyalty number, which tie it
            // to the account added below and the profile added to legacy.
            JsonObject card = user.getAsJsonObject("profile").getAsJsonArray("registeredCards").get(0).getAsJsonObject();
            card.addProperty("transientReference", "TR-" + id);
            card.addProperty("loyaltyNumber", "6362" + id);
            bank.getAsJsonObject("users").add("linked." + id, user);
            // Copy of account TR-1001, moved to the new owner and statement reference so the bank
            // can find it for this user.
            JsonObject account = bank.getAsJsonObject("accounts").getAsJsonObject("TR-1001").deepCopy();
            account.addProperty("owner", "linked." + id);
            account.getAsJsonObject("statement").addProperty("transientReference", "TR-" + id);
            bank.getAsJsonObject("accounts").add("TR-" + id, account);
            sessions = legacy.getAsJsonArray("sessions").deepCopy();
            legacy.getAsJsonObject("accountProfiles").add(email,
                    JsonParser.parseString("{\"firstName\": \"Lin\", \"loyalty\": {\"cardNumber\": \"6362" + id + "\"}}"));
        }
        // Creates a pending sign-in account for the same e-mail and password; the returned
        // registration token is not needed here.
        SignInSdkSupport.registerPending(email, "Maple#2024");
        Application app = ApplicationProvider.getApplicationContext();
        MAS.start(app); // as the program's start (MasInitializer) does
        Intent intent = new Intent(app, CIAMCardCarouselActivity.class).putExtra("carouselPosition", "banklogin");
        controller = Robolectric.buildActivity(CIAMCardCarouselActivity.class, intent).setup();
        CIAMCardCarouselActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        ((EditText) activity.findViewById(R.id.et_login_username)).setText("linked." + id);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText("Maple#2024");
        activity.findViewById(R.id.btn_bank_only_login_sign_in).performClick();
        Intent next = null;
        AlertDialog alert = null;
        // Stops at whichever comes first, a started activity or an alert dialog, after at most 300
        // rounds of 20 ms.
        for (int i = 0; i < 300 && next == null && alert == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            alert = ShadowAlertDialog.getLatestAlertDialog();
        }
        // Null on success; if an alert appeared, the failure shows its message text instead of a
        // bare assertion.
        assertNull(alert == null ? null : String.valueOf(shadowOf(alert).getMessage()));
        assertEquals(TriangleTabHostActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(GSAPI.getInstance().getSession().isValid());
        assertEquals(email, TriangleAppPreferences.getInstance().getLastLoginEmaildID());
    }

    /** The bank session times out (the app's own sign-out); the seeded records and what the sign-in stored go. */
    @After
    public void signOut() throws Exception {
        // After five minutes of looper time, up to 200 sleeps of 20 ms wait for the MAS user to
        // clear, carrying on either way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        for (int i = 0; i < 200 && MASUser.getCurrentUser() != null; i++) {
            Thread.sleep(20);
        }
        // The activity is closed only after the wait, so its timed tasks have already run.
        controller.pause().stop().destroy();
        GSAPI.getInstance().logout();
        synchronized (ReplacementServer.shared().state) {
            JsonObject bank = ReplacementServer.shared().state("bank");
            bank.getAsJsonObject("users").remove("linked." + id);
            bank.getAsJsonObject("accounts").remove("TR-" + id);
            JsonObject legacy = ReplacementServer.shared().state("legacy");
            legacy.getAsJsonObject("accountProfiles").remove(email);
            // Puts back the array copied before sign-in, replacing whatever the run left in it.
            legacy.add("sessions", sessions);
        }
        // Wallet tables, preferences and static tokens are cleared so the next test does not start
        // signed in as this user.
        WalletService.getExistingInstance().deleteAllUserProfileInfo();
        WalletService.getExistingInstance().deleteAllCrimsonCardsInfo();
        WalletService.getExistingInstance().deleteAllCrimsonCardsDetailsInfo();
        TriangleAppPreferences.getInstance().clearAll();
        CommonMethods.currentUserName = "";
        CommonMethods.CDS_TOKEN = "";
        CIAMCommonHeader.GIGYA_TOKEN = "";
        Constants.retrieveProfileMASResponse = "";
    }
}
