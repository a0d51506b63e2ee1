/*
 * Builds the messaging service with Robolectric, registers the push broadcast receiver by hand,
 * and feeds the service RemoteMessage objects that carry only a notification title and body. The
 * notifications are read back from the shadow NotificationManager. Each content PendingIntent is
 * unwrapped through its shadow to check the activity, action and extras it would launch. The
 * second test sends two messages and checks that both stay separate, each intent keeping its own
 * title and body.
 */
package ca.renlerix.retail.inbox.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.app.notification.TriangleBroadcastReceiver;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A push message reaches the app's messaging service, which rebroadcasts it; the receiver that the
 * main screen registers posts a notification that opens the main screen with the message.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void aPushMessagePostsANotificationThatOpensTheMainScreen() {
        // The receiver and the notifications share this application context, so its
        // NotificationManager is the one to inspect.
        Application app = ApplicationProvider.getApplicationContext();
        // As TriangleMainActivity.onResume registers it.
        app.registerReceiver(new TriangleBroadcastReceiver(),
                new IntentFilter("ca.renlerix.FIREBASE_PUSH_NOTIFICATION"), Context.RECEIVER_NOT_EXPORTED);
        // Registered before any message arrives. Otherwise the rebroadcast would reach no receiver
        // and nothing would be posted.
        InboxFirebaseMessagingService service = Robolectric.setupService(InboxFirebaseMessagingService.class);

        // The data map is empty, so only the notification title and body travel with the message.
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap(),
                new RemoteMessage.Notification("New offer", "Open your inbox")));
        // The broadcast is delivered on the main looper, which is idled before the posted list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New offer", notification.extras.getString(Notification.EXTRA_TITLE));
        // The shadow exposes the intent inside the PendingIntent without sending it.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(TriangleMainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("ca.renlerix.FIREBASE_PUSH_NOTIFICATION", open.getAction());
        // The body reaches the main screen as the MSG_BODY extra.
        assertEquals("Open your inbox", open.getStringExtra("MSG_BODY"));
    }

    @Test
    public void eachOfTwoNotificationsOpensTheMainScreenWithItsOwnMessage() {
        Application app = ApplicationProvider.getApplicationContext();
        // Each test registers its own receiver and service.
        app.registerReceiver(new TriangleBroadcastReceiver(),
                new IntentFilter("ca.renlerix.FIREBASE_PUSH_NOTIFICATION"), Context.RECEIVER_NOT_EXPORTED);
        InboxFirebaseMessagingService service = Robolectric.setupService(InboxFirebaseMessagingService.class);

        service.onMessageReceived(new RemoteMessage(Collections.emptyMap(),
                new RemoteMessage.Notification("New offer", "Open your inbox")));
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap(),
                new RemoteMessage.Notification("Statement", "Your statement is ready")));
        // One idle delivers both broadcasts.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Two entries show that the second notification did not replace the first.
        assertEquals(2, posted.size());
        // The order of posting is not relied on. Each notification's expected body is chosen from
        // its own title.
        for (Notification notification : posted) {
            Intent open = shadowOf(notification.contentIntent).getSavedIntent();
            String title = notification.extras.getString(Notification.EXTRA_TITLE);
            // Checking extras per notification catches one PendingIntent carrying the other's
            // extras.
            assertEquals(title, open.getStringExtra("MSG_TITLE"));
            assertEquals("New offer".equals(title) ? "Open your inbox" : "Your statement is ready", open.getStringExtra("MSG_BODY"));
        }
    }
}
