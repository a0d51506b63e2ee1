/*
 * Receives Firebase Cloud Messaging callbacks and hands every incoming message to Braze. For a
 * message that carries a notification, it rebroadcasts the title and body inside the app. Data
 * payloads are only logged, and each new registration token is logged under its own tag.
 */
package ca.renlerix.retail.inbox.firebase;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.braze.push.BrazeFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.newrelic.agent.android.instrumentation.Instrumented;

import logging.AppLogger;

@Instrumented
public class InboxFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Braze gets every message before the payload checks, whether it has a notification, data,
        // both or neither.
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage);
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            AppLogger.i("Notification Body: %s",
            remoteMessage.getNotification().getBody());
            String notificationBody = remoteMessage.getNotification().getBody();
            String notificationTitle = remoteMessage.getNotification().getTitle();
            // Title and body are rebroadcast under this action so any receiver registered in this
            // app can use them.
            Intent intent = new Intent("ca.renlerix.FIREBASE_PUSH_NOTIFICATION");
            // Setting the package limits delivery to receivers in this app's own package.
            intent.setPackage(getPackageName());
            // Either extra may be null when the notification has no title or no body.
            intent.putExtra("MSG_TITLE", notificationTitle);
            intent.putExtra("MSG_BODY", notificationBody);
            sendBroadcast(intent);
        }
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            AppLogger.i("Data Payload: %s",
            remoteMessage.getData()
            .toString());
        }
    }

    @Override
    public final void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // The tag is set first so the token line that follows is logged under FB_TOKEN.
        AppLogger.tag("FB_TOKEN");
        AppLogger.i(token);
    }
}
