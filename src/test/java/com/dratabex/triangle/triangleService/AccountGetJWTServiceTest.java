/*
 * Drives the stale-token path end to end. A replacement server and a fresh WalletService are set
 * up, an expired token is stored in preferences, and More is opened on the card-merge entry. The
 * test then polls the application's started activities until the sign-in carousel appears, and
 * checks that the stored token was not replaced.
 */
package com.dratabex.triangle.triangleService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleActivity.CIAMCardCarouselActivity;
import com.dratabex.triangle.triangleActivity.TriangleMoreActivity;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.trianglelib.WalletService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountGetJWTServiceTest {

    /**
     * A call refused for a stale JWT (errCode 33) asks the JWT service for a fresh token; the identity service
     * gives none without a signed-in session, so the member is sent back to sign in and the old token stays.
     */
    @Test
    public void aStaleTokenThatCannotBeRenewedSendsTheMemberToSignIn() throws Exception {
        // The result is unused: the call only brings up the shared replacement server before any
        // request is made.
        ReplacementServer.shared();
        Application app = ApplicationProvider.getApplicationContext();
        WalletService.getNewInstance(app);
        // The same value is asserted at the end, so any renewal that overwrote it would fail the
        // test.
        TriangleAppPreferences.getInstance().setPersistGigyaJwtToken("jwt-expired-1");
        Intent intent = new Intent(app, TriangleMoreActivity.class)
                .putExtra("name", app.getString(R.string.crimson_more_card_merge_cards));
        Robolectric.buildActivity(TriangleMoreActivity.class, intent).setup();

        // Polls at most 100 rounds. Each round sleeps 50 ms of real time, which lets background
        // threads progress, and advances the paused main looper by 50 ms. That makes about 5 s of
        // wall clock before giving up.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Started activities are read from the application's shadow, not from the activity's.
            next = shadowOf(app).getNextStartedActivity();
        }
        // Null here means no activity started within the 100 rounds.
        assertNotNull(next);
        assertEquals(CIAMCardCarouselActivity.class.getName(), next.getComponent().getClassName());
        // The carousel is asked to open on its sign-in position.
        assertEquals("hybrislogin", next.getStringExtra("carouselPosition"));
        assertEquals("jwt-expired-1", TriangleAppPreferences.getInstance().getPersistGigyaJwtToken());
    }
}
