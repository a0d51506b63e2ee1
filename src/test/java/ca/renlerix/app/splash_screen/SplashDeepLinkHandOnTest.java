/*
 * Starts the splash with a chosen intent, plays its intro until it starts the next activity, and
 * checks that intent. A view intent's link is copied on as the main screen's deep link string and
 * original URI, and a launcher start carries no link. The login flags on the shared static are
 * reset after each test.
 */
package ca.renlerix.app.splash_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.testing.AppTestSupport;
import app.util.date.DateFormatUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * With no update required the splash hands on to the main screen once its intro ends: a link the app was opened with
 * goes along as the main screen's deep link; a launcher start carries none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SplashDeepLinkHandOnTest {

    @After
    public void loginFlagsBack() {
        // A link start tells the login to retry the bank sign-in and stay on a cancel.
        DateFormatUtils.retryBankLogin = false;
        DateFormatUtils.stayOnLoginCancel = false;
    }

    private static Intent handedOn(Intent launch) throws Exception {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Frames are paused and handed out on a 16 ms step so the looping intro doesn't keep the
        // looper from going idle.
        ShadowChoreographer.setPaused(true);
        try {
            AppTestSupport.resumeComposeUiDispatcher();
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
            FragmentActivity splash = controller.get();
            AppTestSupport.framesUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            // getNextStartedActivity takes the intent off the shadow's queue, where peek only
            // watched for it.
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Tearing the splash down ends its composition so its animation stops asking for
            // frames.
            controller.pause().stop().destroy();
            return next;
        } finally {
            // Unpausing in finally keeps later tests getting frames even when starting or waiting
            // throws.
            ShadowChoreographer.setPaused(false);
        }
    }

    @Test
    public void anOpeningLinkGoesOnToTheMainScreen() throws Exception {
        Uri link = Uri.parse("https://www.example.ca/offers");
        Intent next = handedOn(new Intent(Intent.ACTION_VIEW, link));
        assertEquals(TriangleMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link.toString(), next.getStringExtra("deeplink"));
        // The original URI is read back as a Parcelable and must equal the parsed link itself.
        assertEquals(link, next.getParcelableExtra("deeplink_original_url"));
    }

    @Test
    public void aLauncherStartOpensTheMainScreenWithoutALink() throws Exception {
        Intent next = handedOn(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(TriangleMainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("deeplink"));
    }
}
