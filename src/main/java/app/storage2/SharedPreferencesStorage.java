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
    public final void putBytes(@NonNull String str, byte[] bArr) {
        String str2;
        if (bArr == null) {
            str2 = "";
        } else {
            str2 = Base64.encodeToString(bArr, Base64.DEFAULT);
        }
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(str, str2);
        // apply() updates memory at once and writes to disk asynchronously, without reporting
        // failure.
        edit.apply();
    }

    @Override
    public final ArrayList getAllKeys() {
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
    public final byte[] getBytes(@NonNull String str) {
        String string = this.prefs.getString(str, null);
        if (string != null) {
            return Base64.decode(string, Base64.DEFAULT);
        }
        return null;
    }

    @Override
    public final String getString(@NonNull String str) {
        return this.prefs.getString(str, null);
    }

    /**
     * With SharedPreferences, a null value is treated as removing the key.
     */
    @Override
    public final void putString(@NonNull String str, String str2) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(str, str2);
        edit.apply();
    }

    @Override
    public final void remove(@NonNull String str) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(str);
        edit.apply();
    }

    /**
     * Keys are copied first, then removed one at a time, each with its own apply().
     */
    @Override
    public final void clear() {
        Iterator it = getAllKeys().iterator();
        while (it.hasNext()) {
            remove((String) it.next());
        }
    }
}
