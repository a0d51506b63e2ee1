/*
 * Drives a bank-only sign-in and sign-out through real activities against the local
 * ReplacementServer. Each next activity is built from the intent the previous one started.
 * Sign-out goes through the tab host's drawer, then through the more screen's dialog. The test
 * then checks the returned intent, the MAS user, the secondary-login preference, and that the
 * server now rejects the old token. restore() closes the activities and clears stored app state so
 * later tests start clean.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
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
import com.dratabex.trianglelib.WalletService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {TabHostShadows.RealTabHost.class, TabHostShadows.RealTabSpec.class,
        TabHostShadows.TabActivities.class})
public class BankOnlySignOutTest {

    // Kept as fields so restore() can close the activities; more stays null when the test stops
    // before the sign-out dialog, hence its null check.
    private ActivityController<LoginTabHostActivity> host;
    private ActivityController<TriangleMoreActivity> more;
    private ActivityController<CIAMCardCarouselActivity> signIn;

    /**
     * A bank-only member signs out from the sign-in tab host's drawer: the gateway session ends, the MAS token goes,
     * the next start asks for the secondary sign-in and the bank sign-in carousel opens again.
     */
    @Test
    public void signOutEndsTheBankSessionAndReturnsToBankSignIn() throws Exception {
        // Read first so the old token can be sent straight to the server's logout endpoint at the
        // end.
        int port = ReplacementServer.shared().port();
        Application app = ApplicationProvider.getApplicationContext();
        MAS.start(app);
        Intent intent = new Intent(app, CIAMCardCarouselActivity.class).putExtra("carouselPosition", "banklogin");
        signIn = Robolectric.buildActivity(CIAMCardCarouselActivity.class, intent).setup();
        CIAMCardCarouselActivity carousel = signIn.get();
        // Advances the main looper clock 1.1 s, so tasks the carousel posts with a delay run
        // before the fields are filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ((EditText) carousel.findViewById(R.id.et_login_username)).setText("sam.lee");
        ((EditText) carousel.findViewById(R.id.et_login_password)).setText("Birch#2024");
        carousel.findViewById(R.id.btn_bank_only_login_sign_in).performClick();
        Intent next = awaitStarted(app);
        host = Robolectric.buildActivity(LoginTabHostActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Taken while signed in, because after sign-out it must no longer be accepted.
        String token = MASUser.getCurrentUser().getAccessToken();

        host.get().findViewById(R.id.tbtn_triangle_navigation_signout).performClick();
        // The drawer button starts the next activity without waiting, so its intent is read at
        // once.
        next = shadowOf(app).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("isBankLoginOnly", false));
        more = Robolectric.buildActivity(TriangleMoreActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The sign-out button sits in the latest dialog the more screen shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.sign_out_button).performClick();
        next = awaitStarted(app);

        assertEquals(CIAMCardCarouselActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("banklogin", next.getStringExtra("carouselPosition"));
        assertNull(MASUser.getCurrentUser());
        assertTrue(app.getSharedPreferences("crimsonApp", Context.MODE_PRIVATE).getBoolean("secondary_login_required", false));
        HttpURLConnection call = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/connect/session/logout").openConnection();
        call.setRequestMethod("POST");
        call.setRequestProperty("Authorization", "Bearer " + token);
        // A 401 for the old bearer token shows the server ended the session, not only the app
        // dropping it locally.
        assertEquals(401, call.getResponseCode());
    }

    // Polls up to 300 times with 20 ms sleeps, about 6 s, idling the main looper each round.
    // getNextStartedActivity removes the intent it returns, and null comes back on timeout.
    private static Intent awaitStarted(Application app) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    @After
    public void restore() throws Exception {
        if (more != null) {
            more.pause().stop().destroy();
        }
        LoginTabs.release(host);
        signIn.pause().stop().destroy();
        // Five minutes of looper time lets timed tasks run. Then up to 200 sleeps of 20 ms give
        // the MAS user time to clear, and the loop carries on either way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        for (int i = 0; i < 200 && MASUser.getCurrentUser() != null; i++) {
            Thread.sleep(20);
        }
        // Wallet tables, preferences and static fields are cleared so the next test does not start
        // as this user.
        WalletService.getExistingInstance().deleteAllUserProfileInfo();
        WalletService.getExistingInstance().deleteAllCrimsonCardsInfo();
        WalletService.getExistingInstance().deleteAllCrimsonCardsDetailsInfo();
        TriangleAppPreferences.getInstance().clearAll();
        CommonMethods.currentUserName = "";
        Constants.retrieveProfileMASResponse = "";
    }
}
