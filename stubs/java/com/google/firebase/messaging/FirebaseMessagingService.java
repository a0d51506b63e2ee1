// Stand-in for Firebase Cloud Messaging's service base class (Firebase is not served by a registry).
// Nothing delivers messages to it here; a subclass handles what it is handed.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
