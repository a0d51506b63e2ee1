package ca.renlerix.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.retail.inbox.list.InboxMessagesFragment;
import ca.renlerix.testing.AppTestSupport;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** A push notification opened by a signed-in member (the main screen's new intent) opens the inbox. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NotificationOpensInboxTest {

    @Test
    public void aNotificationOpenedBySignedInMemberOpensTheInbox() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        // The home's loading animations run forever: frames follow the clock so that the looper can go idle.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
        AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);

        // As the notification's content intent (TriangleBroadcastReceiver) delivers it to the running main screen.
        activity.onNewIntent(new Intent("ca.renlerix.FIREBASE_PUSH_NOTIFICATION").putExtra("MSG_BODY", "Open your inbox"));

        AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(activity) instanceof InboxMessagesFragment);
        assertEquals(R.id.inboxMessageListFragment, activity.navController.getCurrentDestination().getId());
    }
}
