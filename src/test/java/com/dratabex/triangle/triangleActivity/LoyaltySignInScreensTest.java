/*
 * Robolectric tests that a loyalty member's password sign-in goes to TriangleTabHostActivity from
 * both sign-in screens: the loyalty tab of LoginTabHostActivity and LoginActivity. Each screen is
 * tried with fingerprint sign-in switched off and switched on in the preferences. Each test calls
 * seed(), which saves the server's sessions array, adds a profile for a random email and registers
 * that email and password with SignInSdkSupport. It then calls signIn(), which types the
 * credentials, clicks and polls for the started activity. tearDown undoes the server changes under
 * the state lock, logs out GSAPI and resets the preferences and static tokens.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.CommonMethods;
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

import java.time.Duration;
import java.util.UUID;

import ca.renlerix.testing.SignInSdkSupport;
import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {TabHostShadows.RealTabHost.class, TabHostShadows.RealTabSpec.class,
        TabHostShadows.TabActivities.class})
public class LoyaltySignInScreensTest {

    // A random address for each test instance, so profiles that separate tests add to the shared
    // server state never share a key.
    private final String email = "member." + UUID.randomUUID() + "@example.com";
    private ActivityController<LoginTabHostActivity> host;
    // Set only by the LoginActivity tests; tearDown skips it while it is null.
    private ActivityController<LoginActivity> login;
    // A copy of the server's sessions array taken in seed; tearDown puts it back, which drops any
    // session added while the test ran.
    private JsonArray sessions;

    /**
     * The sign-in tab host's loyalty tab (HybrisActivity) reads the session lifetime from the sign-in service's
     * policies (accounts.getPolicies, gigyaPlugins), signs the member in with it and, the card being linked, goes home.
     */
    @Test
    public void theLoyaltyTabSignsAMemberInAndGoesHome() throws Exception {
        Application app = seed();
        // Built after seed, so the member's profile and the registered sign-in exist before the
        // loyalty tab is created.
        host = Robolectric.buildActivity(LoginTabHostActivity.class, new Intent(app, LoginTabHostActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 in STARTED is the loyalty tab the host opens on.
        Activity loyalty = TabHostShadows.STARTED.get(0).get();
        assertEquals(TriangleTabHostActivity.class.getName(),
                signIn(app, loyalty, R.id.et_login_id, R.id.et_login_password, R.id.bt_login_button));
    }

    /** The older sign-in screen (LoginActivity) runs the same chain from the policies on and goes home too. */
    @Test
    public void theSignInScreenSignsAMemberInAndGoesHome() throws Exception {
        Application app = seed();
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals(TriangleTabHostActivity.class.getName(),
                signIn(app, login.get(), R.id.et_login_user_name, R.id.et_login_password, R.id.bt_login_signIN));
        // Besides going home, LoginActivity keeps the typed address as the last sign-in email.
        assertEquals(email, TriangleAppPreferences.getInstance().getLastLoginEmaildID());
    }

    /**
     * A member who turned fingerprint sign-in on, on a phone that no longer has a fingerprint enrolled: the loyalty tab
     * hides the fingerprint choice, and signing in with the password still goes home.
     */
    @Test
    public void theLoyaltyTabSignsInWithThePasswordOnceNoFingerprintIsEnrolled() throws Exception {
        Application app = seed();
        // Both flags on stand for a member who chose fingerprint sign-in. The test relies on the
        // emulated phone having no fingerprint enrolled, so the password must still work.
        TriangleAppPreferences.getInstance().setTouchIdScreenStatus(true);
        TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(true);
        host = Robolectric.buildActivity(LoginTabHostActivity.class, new Intent(app, LoginTabHostActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Activity loyalty = TabHostShadows.STARTED.get(0).get();
        assertEquals(TriangleTabHostActivity.class.getName(),
                signIn(app, loyalty, R.id.et_login_id, R.id.et_login_password, R.id.bt_login_button));
    }

    /** The same on the older sign-in screen (LoginActivity). */
    @Test
    public void theSignInScreenSignsInWithThePasswordOnceNoFingerprintIsEnrolled() throws Exception {
        Application app = seed();
        TriangleAppPreferences.getInstance().setTouchIdScreenStatus(true);
        TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(true);
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals(TriangleTabHostActivity.class.getName(),
                signIn(app, login.get(), R.id.et_login_user_name, R.id.et_login_password, R.id.bt_login_signIN));
    }

    private Application seed() throws Exception {
        JsonObject legacy = ReplacementServer.shared().state("legacy");
        // Holds the lock on the server's state object, the same lock tearDown and the other tests
        // take, so the copy and the new profile are made together.
        synchronized (ReplacementServer.shared().state) {
            // deepCopy keeps the saved array apart from later additions to the live one.
            sessions = legacy.getAsJsonArray("sessions").deepCopy();
            // The profile is keyed by this test's email and includes a loyalty card number, so the
            // member counts as having a linked card.
            legacy.getAsJsonObject("accountProfiles").add(email,
                    JsonParser.parseString("{\"firstName\": \"Ada\", \"loyalty\": {\"cardNumber\": \"6362970000457013\"}}"));
        }
        // Registers the email together with the same password that signIn types.
        SignInSdkSupport.registerPending(email, "Maple#2024");
        Application app = ApplicationProvider.getApplicationContext();
        // A new wallet instance for each test, which LoginTabs.release later reaches as the
        // existing instance.
        WalletService.getNewInstance(app);
        return app;
    }

    /** Types the member's sign-in, taps the button and answers the class of the screen the sign-in opens. */
    private String signIn(Application app, Activity screen, int user, int password, int button) throws Exception {
        // Marked before the click, so the sign-in does not stop at the terms.
        TriangleAppPreferences.getInstance().setTermsAndConditionAcceptedDone(true);
        ((EditText) screen.findViewById(user)).setText(email);
        ((EditText) screen.findViewById(password)).setText("Maple#2024");
        // Clicks before the guard's first second has passed are dropped, so the looper's clock is
        // moved 1100 ms first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the button drops clicks in its first second
        screen.findViewById(button).performClick();
        Intent next = null;
        // Polls up to 300 times, 20 ms apart (about 6 s). If nothing has started by then, next
        // stays null and the class lookup below throws.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        // Besides the screen change, the sign-in must leave a valid GSAPI session.
        assertTrue(GSAPI.getInstance().getSession().isValid());
        return next.getComponent().getClassName();
    }

    @After
    public void tearDown() throws Exception {
        if (login != null) {
            login.pause().stop().destroy();
        }
        // release accepts the null host left by the LoginActivity tests.
        LoginTabs.release(host);
        GSAPI.getInstance().logout();
        synchronized (ReplacementServer.shared().state) {
            JsonObject legacy = ReplacementServer.shared().state("legacy");
            legacy.getAsJsonObject("accountProfiles").remove(email);
            // Replaces the live sessions array with the copy from seed.
            legacy.add("sessions", sessions);
        }
        TriangleAppPreferences.getInstance().setTouchIdScreenStatus(false);
        TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(false);
        // The static token fields are emptied so a later test in the same JVM does not start with
        // this test's values.
        CommonMethods.CDS_TOKEN = "";
        CIAMCommonHeader.GIGYA_TOKEN = "";
    }
}
