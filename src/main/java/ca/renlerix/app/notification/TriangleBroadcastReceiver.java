/*
 * Turns a broadcast carrying a title and body into a system notification. It copies both extras
 * into an explicit intent for TriangleMainActivity with the push action, wraps that in an
 * immutable PendingIntent, makes sure the high-importance channel exists, and posts an
 * auto-cancelling notification that opens the activity when tapped.
 */
package ca.renlerix.app.notification;

import instrumented.context.InstrumentedContextWrapper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import ca.renlerix.app.TriangleMainActivity;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.security.SecureRandom;

@Instrumented
public class TriangleBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Wrapped first, so every later call below receives the wrapper rather than the original
        // context.
        context = (Context) new InstrumentedContextWrapper(context);
        String titleKey = "MSG_TITLE";
        // The broadcast must carry an extras bundle; a bundle without the key only yields a null
        // title.
        String title = intent.getExtras().getString(titleKey);
        String bodyKey = "MSG_BODY";
        final String body = intent.getExtras().getString(bodyKey);
        Intent intent2 = new Intent(context, TriangleMainActivity.class);
        intent2.setAction("ca.renlerix.FIREBASE_PUSH_NOTIFICATION");
        intent2.putExtra(titleKey, title);
        intent2.putExtra(bodyKey, body);
        int i = new SecureRandom().nextInt();
        // The request code is random. Every notification from this receiver therefore builds
        // its PendingIntent from its own request code.
        PendingIntent activity = PendingIntent.getActivity(context, i, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Calling createNotificationChannel with an ID that already exists does not add a second
        // channel, so every broadcast posts to the same one.
        NotificationChannel lastNotificationChannel = new NotificationChannel("TriangleNotificationsChannel", "TriangleNotificationsID", NotificationManager.IMPORTANCE_HIGH);
        lastNotificationChannel.enableLights(true);
        lastNotificationChannel.enableVibration(true);
        // The value 1 is used twice: as Notification.VISIBILITY_PUBLIC for the lock screen and as
        // NotificationCompat.PRIORITY_HIGH for the builder.
        int i2 = 1;
        lastNotificationChannel.setLockscreenVisibility(i2);
        ((NotificationManager) context.getSystemService("notification")).createNotificationChannel(lastNotificationChannel);
        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context, "TriangleNotificationsChannel");
        notificationCompat.setContentTitle(title);
        notificationCompat.setContentText(body);
        notificationCompat.setSmallIcon(2131231954);
        notificationCompat.setAutoCancel(true);
        notificationCompat.setPriority(i2);
        notificationCompat.setContentIntent(activity);
        Notification b = notificationCompat.build();
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // A fresh random ID, so each new notification is added beside earlier ones instead of
        // replacing them.
        SecureRandom secureRandom = new SecureRandom();
        i = secureRandom.nextInt();
        manager.notify(i, b);
    }
}
