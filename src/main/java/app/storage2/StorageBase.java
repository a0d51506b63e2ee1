/*
 * Gives subclasses a SecureStorage field and a static guard that throws IllegalArgumentException
 * unless e_2.b is non-null and the key is non-empty.
 */
package app.storage2;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class StorageBase {
    public SecureStorage storage;

    public static void checkDataKey(String str) {
        // This check runs first, so when both conditions fail, the initialization message is the
        // one thrown.
        if (com.ca.mas.foundation.e_2.b == null) {
            throw new IllegalArgumentException("The SDK should be initialized.");
        }
        if (str != null && !str.isEmpty()) {
            return;
        }
        throw new IllegalArgumentException("Data key should be a String that cannot be null or empty.");
    }
}
