// Stand-in for the Kochava Tracker (install attribution) SDK's entry class (the SDK is not served by a registry).
// A plain local stand-in: it keeps the app GUID, log level and identity links; nothing is sent anywhere, and a
// deep link is handed back as it came.
package com.kochava.tracker;

import android.content.Context;
import android.util.Log;

import com.kochava.tracker.log.LogLevel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Tracker {
    private static final Tracker instance = new Tracker();

    private final Map<String, Object> identityLinks = Collections.synchronizedMap(new HashMap<>());
    private volatile String appGuid;
    private volatile LogLevel logLevel = LogLevel.INFO;

    private Tracker() {
    }

    public static Tracker getInstance() {
        return instance;
    }

    public void startWithAppGuid(Context context, String appGuid) {
        this.appGuid = appGuid;
        if (logLevel != LogLevel.NONE) Log.i("Kochava", "started " + (appGuid == null || appGuid.isEmpty() ? "without" : "with") + " an app GUID");
    }

    public boolean isStarted() {
        return appGuid != null && !appGuid.isEmpty();
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void registerIdentityLink(String name, Object value) {
        if (name == null || name.isEmpty() || value == null) return;
        identityLinks.put(name, value);
    }

    /**
     * Answers the listener once on the main thread. No attribution server is asked, so the
     * destination is the path as given.
     */
    public void processDeeplink(String path, double timeoutSeconds, com.kochava.tracker.deeplinks.ProcessedDeeplinkListener listener) {
        final String destination = path == null ? "" : path;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onProcessedDeeplink(() -> destination));
    }
}
