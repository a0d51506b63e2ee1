package ca.renlerix.app;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.retail.inbox.list.InboxMessagesFragment;
import ca.renlerix.retail.scancard.ScanCardFragment;
import ca.renlerix.testing.AppTestSupport;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * A push notification opened by a signed-in member (the main screen's new intent) opens the inbox; opened by a bank
 * member who has not signed in yet, it opens the scan card.
 */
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

    @Test
    public void aNotificationOpenedByABankMemberNotSignedInOpensTheScanCard() throws Exception {
        AppTestSupport.giveInternet(ApplicationProvider.getApplicationContext());
        AppTestSupport.returningUser("BANK_LOGIN");
        TriangleMainActivity activity = Robolectric.buildActivity(TriangleMainActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.onNewIntent(new Intent("ca.renlerix.FIREBASE_PUSH_NOTIFICATION").putExtra("MSG_BODY", "Your statement is ready"));
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof ScanCardFragment
                && MainActivityRoutesTest.shown(activity).getView() != null);

        assertEquals(R.id.eliteScanCarFragment, activity.navController.getCurrentDestination().getId());
    }
}
