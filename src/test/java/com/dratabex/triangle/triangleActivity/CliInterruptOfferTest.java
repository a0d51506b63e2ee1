/*
 * Drives a bank sign-in for an account seeded with a credit-limit offer, waits for the tab host
 * and then the offer screen the bank tab starts, and checks that accepting or declining is written
 * back to the offer in the shared server state. A shared helper adds the offer to the live account
 * object, saves a deep copy of the account, signs in and builds each started activity from its
 * intent. Builds are needed because the Robolectric test only records the intents and does not
 * launch them. One test accepts and waits for the confirmation view. The other declines and closes
 * the screen at once, then lets the late answer arrive. The teardown puts the saved account copy
 * back.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ca.mas.foundation.MAS;
import com.ca.mas.foundation.MASUser;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.Constants;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.trianglelib.WalletService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {TabHostShadows.RealTabHost.class, TabHostShadows.RealTabSpec.class,
        TabHostShadows.TabActivities.class})
public class CliInterruptOfferTest {

    private ActivityController<LoginTabHostActivity> host;
    private ActivityController<CliInterruptOfferActivity> offerScreen;
    // Copy of the account as it was before the offer was added; the teardown replaces the modified
    // account with it.
    private JsonObject savedAccount;

    /**
     * The bank tab checks the selected card for an offer once its transactions arrive; a credit-limit offer opens the
     * offer screen with the gateway's raise, and accepting it records the acceptance on the account's offer.
     */
    @Test
    public void theBankTabOpensTheCreditLimitOfferAndAcceptingItIsRecorded() throws Exception {
        JsonObject account = openOffer();
        offerScreen.get().findViewById(R.id.tv_cli_offer_offer_accept).performClick();
        // The close view only exists once the acceptance has been answered, so this polls for it
        // up to 300 passes of 20 ms.
        for (int i = 0; i < 300 && offerScreen.get().findViewById(R.id.tv_cli_offer_accept_close) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        synchronized (ReplacementServer.shared().state) {
            // The account object is the live one inside the server state, so the status written by
            // the gateway is visible here. It is read under the same lock.
            assertEquals("ACCEPT", account.getAsJsonArray("offers").get(0).getAsJsonObject().get("status").getAsString());
        }
        assertTrue(offerScreen.get().findViewById(R.id.tv_cli_offer_accept_close).isShown());
    }

    /** Leaving the offer screen before the gateway answers "not now": the late answer finds the screen gone. */
    @Test
    public void anAnswerThatArrivesAfterTheOfferScreenIsClosedIsDropped() throws Exception {
        JsonObject account = openOffer();
        offerScreen.get().findViewById(R.id.tv_cli_offer_not_now).performClick();
        // Destroying the screen straight after the click means the gateway's answer can only
        // arrive after the screen is gone. Nulling the field keeps the teardown from destroying it
        // twice.
        offerScreen.pause().stop().destroy();
        offerScreen = null;
        JsonObject offer = account.getAsJsonArray("offers").get(0).getAsJsonObject();
        // First waits, up to about 6 s of real time, for the server to record a status on the
        // offer. The 50 looper idles after that let the late callback run on the destroyed screen
        // before the assertion.
        for (int i = 0; i < 300; i++) {
            synchronized (ReplacementServer.shared().state) {
                if (offer.has("status")) {
                    break;
                }
            }
            Thread.sleep(20);
        }
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        synchronized (ReplacementServer.shared().state) {
            assertEquals("DECLINE", offer.get("status").getAsString());
        }
    }

    private JsonObject openOffer() throws Exception {
        JsonObject account;
        synchronized (ReplacementServer.shared().state) {
            // This is the object held in the server state, not a copy, so adding offers here
            // changes what the gateway serves. The deep copy saved just before it is what the
            // teardown restores.
            account = ReplacementServer.shared().state("bank").getAsJsonObject("accounts").getAsJsonObject("TR-2001");
            savedAccount = account.deepCopy();
            // A single offer of type CLI on the same transient reference, with a credit limit of
            // 2500. The offer screen must show it with a grouping separator as "2,500".
            account.add("offers", JsonParser.parseString("[{\"offerType\": \"CLI\", \"offerExpiryDate\": \"2027-01-31\","
                    + " \"creditLimitOffer\": 2500, \"transientRef\": \"TR-2001\"}]"));
        }
        Application app = ApplicationProvider.getApplicationContext();
        MAS.start(app);
        Intent intent = new Intent(app, CIAMCardCarouselActivity.class).putExtra("carouselPosition", "banklogin");
        CIAMCardCarouselActivity carousel = Robolectric.buildActivity(CIAMCardCarouselActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ((EditText) carousel.findViewById(R.id.et_login_username)).setText("sam.lee");
        ((EditText) carousel.findViewById(R.id.et_login_password)).setText("Birch#2024");
        carousel.findViewById(R.id.btn_bank_only_login_sign_in).performClick();
        // The tab host has to be built from the intent sign-in started; its bank tab then starts
        // the offer screen once the transactions arrive.
        host = Robolectric.buildActivity(LoginTabHostActivity.class, nextStarted(app, LoginTabHostActivity.class)).setup();

        offerScreen = Robolectric.buildActivity(CliInterruptOfferActivity.class,
                nextStarted(app, CliInterruptOfferActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) offerScreen.get().findViewById(R.id.tv_cli_offer_new_credit_limit)).getText().toString().contains("2,500"));
        return account;
    }

    // Idles the main looper and takes started intents from the queue, discarding any of another
    // class, for up to 500 passes of 20 ms (about 10 s). If the wanted class never appears, it
    // throws AssertionError.
    private static Intent nextStarted(Application app, Class<?> type) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** As LoginBankTabTest: the session's timeout signs the member out; the account gets its own record back. */
    @After
    public void signOut() throws Exception {
        // The offer screen and the tab host are torn down first. The clock is then advanced 5
        // minutes so the session times out, and the loop waits up to about 4 s for MAS to clear
        // the current user before the account is restored.
        if (offerScreen != null) {
            offerScreen.pause().stop().destroy();
        }
        LoginTabs.release(host);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        for (int i = 0; i < 200 && MASUser.getCurrentUser() != null; i++) {
            Thread.sleep(20);
        }
        synchronized (ReplacementServer.shared().state) {
            // Putting the saved copy back under the same key replaces the account that carries the
            // offers and its recorded status.
            ReplacementServer.shared().state("bank").getAsJsonObject("accounts").add("TR-2001", savedAccount);
        }
        WalletService.getExistingInstance().deleteAllUserProfileInfo();
        WalletService.getExistingInstance().deleteAllCrimsonCardsInfo();
        WalletService.getExistingInstance().deleteAllCrimsonCardsDetailsInfo();
        TriangleAppPreferences.getInstance().clearAll();
        CommonMethods.currentUserName = "";
        Constants.retrieveProfileMASResponse = "";
    }
}
