package app.storage2;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * Key-value contract where keys are non-null and values may be null.
 */
@Instrumented
public interface SecureStorage {
    ArrayList getAllKeys();

    byte[] getBytes(@NonNull String str);

    String getString(@NonNull String str);

    void putBytes(@NonNull String str, byte[] bArr);

    void putString(@NonNull String str, String str2);

    void remove(@NonNull String str);

    void clear();
}
