/*
 * Static helper that writes one string value to SharedPreferences in a single edit.
 */
package ca.renlerix.app;

import android.content.SharedPreferences;

public final class SharedPreferencesHelper {

    /**
     * put string value in SharedPreferences
     */
    public static void putString(SharedPreferences sharedPreferences, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk asynchronously, with no
        // success result.
        sharedPreferences.edit().putString(key, value).apply();
    }
}
