package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.testing.AppTestSupport;

import com.squareup.picasso.PicassoProvider;

import java.util.Arrays;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The retail home's push prompt: the first home after sign-in asks for the notification permission and keeps that it
 * did (auth_success_screen_showed), which later homes read to skip the prompt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class HomePushPermissionTest {

    @Test
    public void theFirstHomeAfterSignInAsksForNotifications() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        // The home's loading animations run forever: frames follow the clock so that the looper can go idle.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
        AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment
                && MainActivityRoutesTest.shown(activity).getView() != null);
        TriangleDashBoardHomeFragment home = (TriangleDashBoardHomeFragment) MainActivityRoutesTest.shown(activity);

        AppTestSupport.framesUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS), Arrays.asList(asked.requestedPermissions));
        assertTrue(home.cttUserSettings.isAuthSuccessScreenShowed());
    }
}
