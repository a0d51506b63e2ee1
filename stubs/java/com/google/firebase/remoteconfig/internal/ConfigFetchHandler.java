// Stand-in for Firebase Remote Config's fetch settings holder (Firebase is not served by a registry).
package com.google.firebase.remoteconfig.internal;

public final class ConfigFetchHandler {
    /** Twelve hours, the shortest wait between two fetches unless the settings say otherwise. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;

    private ConfigFetchHandler() {
    }
}
