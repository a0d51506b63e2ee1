/*
 * Adds a token to the server's session list and opens the More screen with the sign-out entry, so
 * its confirmation dialog shows. The test stores the same token and clicks logout. It then waits
 * for the next started activity to be sign-in and checks that the server dropped that session.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TriangleMoreSignOutTest {

    /** Sign out from the More screen: the CIAM session of the stored token ends and sign-in opens. */
    @Test
    public void signOutEndsTheServerSessionAndOpensSignIn() throws Exception {
        JsonArray sessions = ReplacementServer.shared().state("legacy").getAsJsonArray("sessions");
        // The token must be a live session on the server, or the removal checked at the end would
        // prove nothing.
        sessions.add("jwt-signout-1");
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, TriangleMoreActivity.class)
                .putExtra("name", app.getString(R.string.crimson_sign_out));
        Robolectric.buildActivity(TriangleMoreActivity.class, intent).setup();
        // The token is stored only after setup(), so the test relies on it being read when logout
        // is clicked rather than when the screen opens.
        TriangleAppPreferences.getInstance().setPersistGigyaJwtToken("jwt-signout-1");

        Dialog confirm = ShadowDialog.getLatestDialog();
        // The button drops a click that comes within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        confirm.findViewById(R.id.button_hybris_logout).performClick();
        // Seven seconds of looper time run any delayed tasks that the logout queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        Intent next = null;
        // Polls up to 100 times, with 50 ms of real sleep each, about 5 s, for the started sign-in
        // intent.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(sessions.contains(new JsonPrimitive("jwt-signout-1")));
    }
}
