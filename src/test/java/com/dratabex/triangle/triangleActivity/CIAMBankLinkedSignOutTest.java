/*
 * Signs in at the bank as a freshly seeded member whose default card carries a loyalty number,
 * then signs out from the More screen and checks that the legacy sessions array goes back to how
 * it was before sign-in. Before anything starts, the test seeds the shared server state under its
 * lock: a copied bank user and account keyed by a random id, and a legacy account profile whose
 * loyalty card number matches that card. It also snapshots the sessions array. Sign-in must change
 * that array and sign-out must restore it. The teardown removes the seeded entries, puts the
 * snapshot back and clears the app's stored data and static tokens.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.UUID;

import ca.renlerix.testing.SignInSdkSupport;
import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CIAMBankLinkedSignOutTest {

    /**
     * The first eight characters of a random UUID, which are hex digits. They make the seeded user
     * name, the account key, the card's transient reference and its loyalty number differ from the
     * fixture's own entries.
     */
    private final String id = UUID.randomUUID().toString().substring(0, 8);
    private final String email = "linked." + id + "@example.com";
    /**
     * Deep copy of the legacy sessions array taken before sign-in. The assertions compare against
     * it, and the teardown puts it back in place of whatever sign-in and sign-out left.
     */
    private JsonArray sessions;
    private ActivityController<CIAMCardCarouselActivity> signIn;
    /**
     * Stays null if the test fails before reaching sign-out, which is why the teardown checks it
     * before destroying.
     */
    private ActivityController<TriangleMoreActivity> more;

    /** A bank member signed in on the linked loyalty account signs out from the More screen: that CIAM session ends. */
    @Test
    public void signOutEndsTheLinkedAccountsSession() throws Exception {
        // Obtained outside the lock, but every read or change of its contents below happens inside
        // a block synchronized on the same state object.
        JsonObject legacy = ReplacementServer.shared().state("legacy");
        synchronized (ReplacementServer.shared().state) {
            JsonObject bank = ReplacementServer.shared().state("bank");
            // Copied so that setting tfa and changing the card leave the fixture's original user
            // untouched for other tests.
            JsonObject user = bank.getAsJsonObject("users").getAsJsonObject("jane.doe").deepCopy();
            user.addProperty("tfa", false);
            // The loyalty number set here, "6362" plus the id, is the same string used as the
            // legacy profile's loyalty cardNumber below. That shared value is what ties the bank
            // card to the loyalty account.
            JsonObject card = user.getAsJsonObject("profile").getAsJsonArray("registeredCards").get(0).getAsJsonObject();
            card.addProperty("transientReference", "TR-" + id);
            card.addProperty("loyaltyNumber", "6362" + id);
            bank.getAsJsonObject("users").add("linked." + id, user);
            // Reuses an existing account as a template, with owner and statement reference pointed
            // at the new user. The card's new transient reference then resolves to an account
            // under the same key.
            JsonObject account = bank.getAsJsonObject("accounts").getAsJsonObject("TR-1001").deepCopy();
            account.addProperty("owner", "linked." + id);
            account.getAsJsonObject("statement").addProperty("transientReference", "TR-" + id);
            bank.getAsJsonObject("accounts").add("TR-" + id, account);
            sessions = legacy.getAsJsonArray("sessions").deepCopy();
            legacy.getAsJsonObject("accountProfiles").add(email,
                    JsonParser.parseString("{\"firstName\": \"Lin\", \"loyalty\": {\"cardNumber\": \"6362" + id + "\"}}"));
        }
        SignInSdkSupport.registerPending(email, "Maple#2024");
        Application app = ApplicationProvider.getApplicationContext();
        MAS.start(app);
        Intent intent = new Intent(app, CIAMCardCarouselActivity.class).putExtra("carouselPosition", "banklogin");
        signIn = Robolectric.buildActivity(CIAMCardCarouselActivity.class, intent).setup();
        // Advances the simulated clock 1.1 s before the click. The loyalty sign-in test notes that
        // this button drops clicks in its first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ((EditText) signIn.get().findViewById(R.id.et_login_username)).setText("linked." + id);
        ((EditText) signIn.get().findViewById(R.id.et_login_password)).setText("Maple#2024");
        signIn.get().findViewById(R.id.btn_bank_only_login_sign_in).performClick();
        Intent next = null;
        // Waits up to 300 passes of 20 ms (about 6 s of real time), idling the main looper each
        // pass so that posted callbacks run. It stops at the first activity started. If none
        // starts, next stays null and the assertion that follows fails.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(TriangleTabHostActivity.class.getName(), next.getComponent().getClassName());
        synchronized (ReplacementServer.shared().state) {
            // Sign-in must have added or changed a legacy session, so the array no longer equals
            // the snapshot.
            assertNotEquals(sessions, legacy.getAsJsonArray("sessions"));
        }

        // As the tab host's drawer opens its sign-out entry (openNavigationItem).
        Intent signOut = new Intent(app, TriangleMoreActivity.class)
                .putExtra("name", app.getString(R.string.crimson_sign_out)).putExtra("isBankLoginOnly", false);
        more = Robolectric.buildActivity(TriangleMoreActivity.class, signOut).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The More screen opened with the sign-out name shows a dialog; its logout button starts
        // the sign-out.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_hybris_logout).performClick();
        // Moves the simulated clock 7 s ahead so that delayed steps of the sign-out can run before
        // the polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        next = null;
        // Polls up to 100 passes of 50 ms (about 5 s) for any started activity; only its presence
        // is checked, not its class.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        synchronized (ReplacementServer.shared().state) {
            // After sign-out, the sessions array must equal the pre-sign-in snapshot, meaning the
            // linked account's session is gone.
            assertEquals(sessions, legacy.getAsJsonArray("sessions"));
        }
    }

    /**
     * Advancing the clock 5 minutes lets the session's inactivity timeout sign the member out. The
     * loop then gives MAS up to about 4 s to clear the current user before the activities are
     * destroyed.
     */
    @After
    public void restore() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        for (int i = 0; i < 200 && MASUser.getCurrentUser() != null; i++) {
            Thread.sleep(20);
        }
        if (more != null) {
            more.pause().stop().destroy();
        }
        signIn.pause().stop().destroy();
        GSAPI.getInstance().logout();
        // Undoes the seeding under the same lock: the user, the account and the profile are
        // removed by their id-based keys, and the snapshot replaces the sessions array.
        synchronized (ReplacementServer.shared().state) {
            JsonObject bank = ReplacementServer.shared().state("bank");
            bank.getAsJsonObject("users").remove("linked." + id);
            bank.getAsJsonObject("accounts").remove("TR-" + id);
            JsonObject legacy = ReplacementServer.shared().state("legacy");
            legacy.getAsJsonObject("accountProfiles").remove(email);
            legacy.add("sessions", sessions);
        }
        // Clears the wallet tables, the preferences and the static tokens and names, so that the
        // next test starts with no signed-in data.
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
