/*
 * Declares a key-value store that holds strings and byte arrays under string keys, and can list
 * its keys, remove one key or clear everything.
 */
package app.storage2;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;

@Instrumented
public interface SecureStorage {
    ArrayList getAllKeys();

    byte[] getBytes(@NonNull String key);

    String getString(@NonNull String key);

    void putBytes(@NonNull String key, byte[] bArr);

    void putString(@NonNull String key, String value);

    void remove(@NonNull String key);

    void clear();
}
