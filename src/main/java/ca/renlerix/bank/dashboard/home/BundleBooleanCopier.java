/*
 * Copies a Bundle boolean into a HashMap under targetKey; Bundle.getBoolean yields false for a
 * missing key.
 */
package ca.renlerix.bank.dashboard.home;

import android.os.Bundle;

import java.util.HashMap;

public final class BundleBooleanCopier {

    public static void copyBoolean(Bundle bundle, String key, HashMap map, String targetKey) {
        boolean value = bundle.getBoolean(key);
        map.put(targetKey, value);
    }
}
