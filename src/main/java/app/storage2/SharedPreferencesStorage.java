/*
 * Backs SecureStorage with a single SharedPreferences instance: strings are stored as they are and
 * byte arrays as Base64 text, so both kinds share one key space. Every write goes through apply,
 * which updates memory at once and saves to disk in the background. The public prefs field must be
 * assigned before any method is called, because nothing here sets it.
 */
package app.storage2;

import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

@Instrumented
public final class SharedPreferencesStorage implements SecureStorage {
    public SharedPreferences prefs;

    /**
     * Bytes are stored as Base64 text (DEFAULT, which inserts line breaks). A null array
     * stores "" rather than removing the key.
     */
    @Override
    public final void putBytes(@NonNull String key, byte[] bArr) {
        String value;
        if (bArr == null) {
            value = "";
        } else {
            value = Base64.encodeToString(bArr, Base64.DEFAULT);
        }
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(key, value);
        edit.apply();
    }

    @Override
    public final ArrayList getAllKeys() {
        // getAll covers every entry in the preferences file, so the list also includes keys that
        // other code wrote there.
        Map<String, ?> all = this.prefs.getAll();
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            arrayList.add(entry.getKey());
        }
        return arrayList;
    }

    /**
     * Returns the stored text decoded from Base64; null when the key is
     * absent.
     */
    @Override
    public final byte[] getBytes(@NonNull String key) {
        String string = this.prefs.getString(key, null);
        if (string != null) {
            // A null array written by putBytes is stored as "", and "" decodes here to an empty
            // array, not null.
            return Base64.decode(string, Base64.DEFAULT);
        }
        return null;
    }

    @Override
    public final String getString(@NonNull String key) {
        // Returns null for an absent key; for a key written by putBytes this gives the raw Base64
        // text.
        return this.prefs.getString(key, null);
    }

    @Override
    public final void putString(@NonNull String key, String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(key, value);
        edit.apply();
    }

    @Override
    public final void remove(@NonNull String key) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(key);
        edit.apply();
    }

    @Override
    public final void clear() {
        // Walks the new list built by getAllKeys and removes one key at a time, each with its own
        // apply; on an empty store it does nothing.
        Iterator it = getAllKeys().iterator();
        while (it.hasNext()) {
            remove((String) it.next());
        }
    }
}
