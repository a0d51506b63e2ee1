// Stand-in for Firebase Crashlytics (Firebase is not served by a registry).
// A plain local stand-in: log lines, custom keys and recorded exceptions go to the device log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private final Map<String, String> customKeys = Collections.synchronizedMap(new HashMap<>());

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, boolean value) {
        customKeys.put(key, String.valueOf(value));
    }

    public void setCustomKey(String key, int value) {
        customKeys.put(key, String.valueOf(value));
    }

    public void setCustomKey(String key, long value) {
        customKeys.put(key, String.valueOf(value));
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal " + customKeys, throwable);
    }
}
