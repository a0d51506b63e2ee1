// Stand-in for Firebase Cloud Messaging's entry class (Firebase is not served by a registry).
// With no messaging server there is no push token: getToken fails.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IllegalStateException("No messaging service on this device"));
    }
}
