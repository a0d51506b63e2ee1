// Stand-in for the Kochava Tracker SDK's processed deep link (the SDK is not served by a registry).
package com.kochava.tracker.deeplinks;

public interface DeeplinkApi {
    /** Where the link leads; empty when it leads nowhere. */
    String getDestination();
}
