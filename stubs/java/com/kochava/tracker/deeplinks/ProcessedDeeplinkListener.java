// Stand-in for the Kochava Tracker SDK's deep link callback (the SDK is not served by a registry).
package com.kochava.tracker.deeplinks;

public interface ProcessedDeeplinkListener {
    void onProcessedDeeplink(DeeplinkApi deeplink);
}
