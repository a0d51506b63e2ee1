/*
 * Exercises the loyalty login on the sign-in carousel against the sign-in service. A shared helper
 * registers the member's email, opens the carousel with that email passed in, sets the terms flag,
 * types a password and clicks sign-in. A linked member then reaches the tab host, while a wrong
 * password produces an "Invalid LoginID" alert. A second refusal's OK opens the forgot-password
 * page in a browser intent. The teardown restores the legacy profiles, and the sessions array when
 * it was snapshotted, and clears stored preferences and tokens.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.CIAMCommonHeader;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.UUID;

import ca.renlerix.testing.SignInSdkSupport;
import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CIAMLoyaltySignInTest {

    /**
     * JUnit creates a new instance for each test method, so each test registers and signs in with
     * its own unique email.
     */
    private final String email = "member." + UUID.randomUUID() + "@example.com";
    private ActivityController<CIAMCardCarouselActivity> controller;
    /**
     * Snapshotted only by the linked-member test; it stays null in the others, and the teardown
     * skips the restore then.
     */
    private JsonArray sessions;

    /**
     * The loyalty login card signs a member of the sign-in service in (accounts.login, then getJWT through the legacy
     * SDK), trades the JWT for the CIAM access token, reads the profile and, the loyalty card being linked, goes home.
     */
    @Test
    public void aLinkedMemberSignsInAndGoesHome() throws Exception {
        JsonObject legacy = ReplacementServer.shared().state("legacy");
        synchronized (ReplacementServer.shared().state) {
            sessions = legacy.getAsJsonArray("sessions").deepCopy();
            // The profile's loyalty card number is what makes the member count as linked, so
            // sign-in goes to the home tabs.
            legacy.getAsJsonObject("accountProfiles").add(email,
                    JsonParser.parseString("{\"firstName\": \"Ada\", \"loyalty\": {\"cardNumber\": \"6362970000457013\"}}"));
        }
        Application app = signIn("Maple#2024", true);
        Intent next = null;
        // Up to 300 passes of 20 ms (about 6 s), idling the main looper each time, waiting for the
        // first started activity.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(TriangleTabHostActivity.class.getName(), next.getComponent().getClassName());
        // A valid session shows the SDK login went through, and the stored last-login email shows
        // the app recorded which member signed in.
        assertTrue(GSAPI.getInstance().getSession().isValid());
        assertEquals(email, TriangleAppPreferences.getInstance().getLastLoginEmaildID());
    }

    /** A wrong password is refused by the sign-in service and its message is shown; the member stays on the card. */
    @Test
    public void aWrongPasswordIsReported() throws Exception {
        Application app = signIn("Wrong#2024", true);
        assertEquals("Invalid LoginID", String.valueOf(shadowOf(awaitAlert()).getMessage()));
        assertNull(shadowOf(app).getNextStartedActivity());
        // After a refusal, no activity may be started and no session may exist.
        assertNull(GSAPI.getInstance().getSession());
    }

    /** Before the terms are accepted, sign-in shows them first; agreeing records it and goes on to sign in. */
    @Test
    public void theTermsAreAgreedToBeforeSigningIn() throws Exception {
        // With the terms flag false, clicking sign-in shows the terms dialog first. Agreeing must
        // set the flag and carry on to the sign-in, which the wrong password then refuses.
        signIn("Wrong#2024", false);
        ShadowDialog.getLatestDialog().findViewById(R.id.btAgreeButton).performClick();
        assertTrue(TriangleAppPreferences.getInstance().isTermsAndConditionAccepted());
        assertEquals("Invalid LoginID", String.valueOf(shadowOf(awaitAlert()).getMessage()));
    }

    /**
     * The refusal's OK points a first failure at the forgot-password link; after a second refused sign-in, its OK
     * opens the forgot-password page.
     */
    @Test
    public void aSecondRefusalOpensTheForgotPasswordPage() throws Exception {
        Application app = signIn("Wrong#2024", true);
        AlertDialog first = awaitAlert();
        // The first refusal's OK must not start anything; it only points the member at the
        // forgot-password link.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Waits out the button's first-second click guard again before the second sign-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        controller.get().findViewById(R.id.btLoginSignIN).performClick();
        AlertDialog second = null;
        // ShadowAlertDialog keeps returning the first dialog until a new one is shown, so the loop
        // continues while it sees either nothing or that same dialog, for at most about 2 s.
        for (int i = 0; i < 100 && (second == null || second == first); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            second = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertEquals("Invalid LoginID", String.valueOf(shadowOf(second).getMessage()));
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second refusal's OK starts a VIEW intent whose data is the forgot-password page
        // address.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://rewards.example/en/forgot-password.html", page.getDataString());
    }

    /**
     * Polls about 2 s for an alert. It returns null if none appeared, and the caller's shadowOf
     * call then fails.
     */
    private AlertDialog awaitAlert() throws Exception {
        AlertDialog alert = null;
        for (int i = 0; i < 100 && alert == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            alert = ShadowAlertDialog.getLatestAlertDialog();
        }
        return alert;
    }

    /**
     * The email is never typed; the login depends on the registered_emailID extra. The terms flag
     * is set after setup but before the click, so only the click path reads it.
     */
    private Application signIn(String password, boolean termsAccepted) throws Exception {
        SignInSdkSupport.registerPending(email, "Maple#2024");
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, CIAMCardCarouselActivity.class)
                .putExtra("carouselPosition", "hybrislogin").putExtra("registered_emailID", email);
        controller = Robolectric.buildActivity(CIAMCardCarouselActivity.class, intent).setup();
        TriangleAppPreferences.getInstance().setTermsAndConditionAcceptedDone(termsAccepted);
        ((EditText) controller.get().findViewById(R.id.etLoginPassword)).setText(password);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the button drops clicks in its first second
        controller.get().findViewById(R.id.btLoginSignIN).performClick();
        return app;
    }

    @After
    public void tearDown() throws Exception {
        // Every test calls signIn, so the controller is set whenever the teardown runs.
        controller.pause().stop().destroy();
        GSAPI.getInstance().logout();
        synchronized (ReplacementServer.shared().state) {
            JsonObject legacy = ReplacementServer.shared().state("legacy");
            legacy.getAsJsonObject("accountProfiles").remove(email);
            // Only the test that took the snapshot restores the sessions array; the others leave
            // it as they found it.
            if (sessions != null) {
                legacy.add("sessions", sessions);
            }
        }
        TriangleAppPreferences.getInstance().clearAll();
        CommonMethods.CDS_TOKEN = "";
        CIAMCommonHeader.GIGYA_TOKEN = "";
    }
}
