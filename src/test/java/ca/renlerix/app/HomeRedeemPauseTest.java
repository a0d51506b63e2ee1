/*
 * Signs in a member whose user id is first written to the encrypted file store, with the
 * redeem-pause flag set in the live remote config. It then watches for a fragment tagged
 * "redeemPauseDialog". The seen mark is a boolean in the default shared preferences, keyed
 * "coach_mark_dashboard" followed by the member id. Both tests read it with true as the default,
 * so only an explicit false counts as seen. One test presses the dialog's second child view and
 * waits for that key to turn false. The other writes false first and watches frames for three
 * seconds to confirm that no dialog appears.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import app.biometric.EncryptedFileStore;
import app.biometric.UserIdType;
import app.ui.dialog3.ConfirmationDialog;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.DeviceKeyStore;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The retail home's redeem-pause coach mark (featureFlagCTMoneyCoachmark_Android): for a member who has not seen it,
 * the home shows it while it loads; its button records it as seen for that member and closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class HomeRedeemPauseTest {

    private static final String FLAG = "featureFlagCTMoneyCoachmark_Android";
    private TriangleMainActivity activity;

    /**
     * Returns FirebaseRemoteConfig's private "active" map by reflection, so a put here changes
     * what the app reads without a fetch.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }

    /**
     * The flag is removed because the config is shared across the process. The views are stripped
     * so the home's work does not carry into later tests.
     */
    @After
    public void cleanUp() throws Exception {
        live().remove(FLAG);
        if (activity != null) ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
    }

    @Test
    public void aMemberWhoHasNotSeenItGetsTheRedeemPauseOnceAndDismissesIt() throws Exception {
        // Installed before the EncryptedFileStore below is created and written to.
        DeviceKeyStore.install();
        live().put(FLAG, "true");
        // The signed-in member's user id, as sign-in stores it.
        EncryptedFileStore ids = new EncryptedFileStore(ApplicationProvider.getApplicationContext());
        // The same id goes under both id types, so whichever one the home reads gives
        // "rp-member-3", which matches the preference key checked below.
        ids.writeToken("rp-member-3".getBytes(StandardCharsets.UTF_8), UserIdType.TRIANGLE_USER_ID);
        ids.writeToken("rp-member-3".getBytes(StandardCharsets.UTF_8), UserIdType.BANK_USER_ID);
        // This static outlives each test in the process and is cleared before sign-in.
        TriangleMainActivity.deepLinkUri = null;
        activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
        TriangleDashBoardHomeFragment home = (TriangleDashBoardHomeFragment) MainActivityRoutesTest.shown(activity);

        // Advances frame by frame until the fragment manager holds the dialog under its tag.
        AppTestSupport.framesUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("redeemPauseDialog") != null);
        ConfirmationDialog pause = (ConfirmationDialog) activity.getSupportFragmentManager().findFragmentByTag("redeemPauseDialog");
        assertNotNull(pause);
        assertTrue(pause.getDialog().isShowing());

        ((ViewGroup) pause.requireView()).getChildAt(1).performClick();
        // Runs the work posted by the click before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = home.getViewModel().getCttUserSettings().preferences;
        // The write can land after later posted work, so this polls. With the default true, a
        // missing key keeps waiting; for example, "coach_mark_dashboardrp-member-3" must be stored
        // as false.
        AppTestSupport.idleUntil(() -> !prefs.getBoolean("coach_mark_dashboardrp-member-3", true));
        assertFalse(prefs.getBoolean("coach_mark_dashboardrp-member-3", true));
        // isAdded false means the dialog fragment has left the fragment manager, not just hidden
        // its dialog.
        assertFalse(pause.isAdded());
    }

    @Test
    public void aMemberWhoHasSeenItGetsNoRedeemPause() throws Exception {
        DeviceKeyStore.install();
        live().put(FLAG, "true");
        EncryptedFileStore ids = new EncryptedFileStore(ApplicationProvider.getApplicationContext());
        // A different member id from the first test, so the two tests' preference keys never
        // collide.
        ids.writeToken("rp-member-4".getBytes(StandardCharsets.UTF_8), UserIdType.TRIANGLE_USER_ID);
        ids.writeToken("rp-member-4".getBytes(StandardCharsets.UTF_8), UserIdType.BANK_USER_ID);
        // Its button, pressed on an earlier visit, recorded it as seen for this member.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
                .putBoolean("coach_mark_dashboardrp-member-4", false).commit();
        TriangleMainActivity.deepLinkUri = null;
        activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);

        // The home reads the member's id off the main thread: three seconds of frames.
        long until = SystemClock.uptimeMillis() + 3000;
        // Stops on the deadline or as soon as the dialog appears, so a wrongly shown dialog is
        // caught without waiting the full three seconds.
        AppTestSupport.framesUntil(() -> SystemClock.uptimeMillis() > until
                || activity.getSupportFragmentManager().findFragmentByTag("redeemPauseDialog") != null);
        // No fragment under the tag means the stored false mark stopped the home from adding it.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("redeemPauseDialog"));
    }
}
