/*
 * Starts TriangleMainActivity for a returning user stored as LOGIN_NOTHING, with a sign-in
 * deeplink extra, and waits for SignInFragment. It checks the destination id, that the preferences
 * flag deeplinkLoggedIn was set, and that no activity was started for a result.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment;
import ca.renlerix.testing.AppTestSupport;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** A user with no stored login who opens a sign-in link gets the app's own sign-in screen, not the login activity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NewUserLinkTest {

    @Test
    public void aSignInLinkOpensTheSignInScreen() throws Exception {
        // With the choreographer paused, each frame waits for the looper's clock to advance 16 ms,
        // so frame callbacks run only as the looper is idled.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
        AppTestSupport.returningUser("LOGIN_NOTHING");
        TriangleMainActivity activity = Robolectric.buildActivity(TriangleMainActivity.class,
                new Intent().putExtra("deeplink", "https://www.example.ca/connectez-vous.html")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof SignInFragment);
        assertEquals(R.id.signInFragment, activity.navController.getCurrentDestination().getId());
        assertTrue(activity.mainViewModel.preferences.deeplinkLoggedIn);
        // Null means no startActivityForResult call was recorded, so no separate login activity
        // was launched for a result.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
