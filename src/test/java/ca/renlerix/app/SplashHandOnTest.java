package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import ca.renlerix.app.splash_screen.SplashActivity;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.testing.AppTestSupport;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The splash hands on once its intro animation ends: when the remote config requires a newer version
 * (triangleAppUpdateRequired_Android with minimumVersionRequired_Android above the app's), to the update screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SplashHandOnTest {

    private final Map<String, String> config = new HashMap<>();

    /** The remote config's live values (one config per process: the test's keys are taken out after). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }

    @After
    public void configOff() throws Exception {
        live().keySet().removeAll(config.keySet());
    }

    /**
     * Starts the splash and lets its intro animation play until it hands on: a frame every 16 ms as the looper's clock
     * moves, and real time for the animation's delays (Compose's delay runs on a timer thread of its own).
     */
    private static Intent handedOn(Intent launch) throws Exception {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
        AppTestSupport.resumeComposeUiDispatcher();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        FragmentActivity splash = controller.get();
        AppTestSupport.framesUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash's composition goes with it: its animation would keep asking later tests' looper for frames.
        controller.pause().stop().destroy();
        return next;
    }

    @Test
    public void aRequiredUpdateSendsTheUserFromTheSplashToTheUpdateScreen() throws Exception {
        config.put("triangleAppUpdateRequired_Android", "true");
        config.put("minimumVersionRequired_Android", "99.0.0");
        live().putAll(config);

        Intent next = handedOn(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        assertEquals(AuthorizationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isForceUpdate", false));
    }
}
