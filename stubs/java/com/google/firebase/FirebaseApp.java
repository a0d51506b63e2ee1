// Stand-in for the Firebase core SDK's app handle (Firebase is not served by a registry).
// The default app is made once per process by FirebaseInitProvider, as the real SDK does.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static volatile FirebaseApp defaultApp;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) defaultApp = new FirebaseApp(context.getApplicationContext());
        return defaultApp;
    }

    public static FirebaseApp getInstance() {
        FirebaseApp app = defaultApp;
        if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        return app;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
