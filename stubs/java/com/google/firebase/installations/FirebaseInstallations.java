// Stand-in for the Firebase Installations SDK (Firebase is not served by a registry).
// A plain local stand-in: the installation ID is made once on the device (a random 22-character ID, kept in the
// app's shared preferences as the real SDK keeps it on disk) and answered at once; no Firebase server is asked.
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.ByteBuffer;
import java.util.UUID;

public final class FirebaseInstallations {
    private static volatile FirebaseInstallations instance;
    private final Context context;

    private FirebaseInstallations(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInstallations getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.context != app.getApplicationContext()) {
            instance = new FirebaseInstallations(app.getApplicationContext());
        }
        return instance;
    }

    public synchronized Task<String> getId() {
        SharedPreferences prefs = context.getSharedPreferences("PersistedInstallation", Context.MODE_PRIVATE);
        String id = prefs.getString("Fid", null);
        if (id == null) {
            UUID uuid = UUID.randomUUID();
            byte[] bytes = ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
            id = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 22);
            prefs.edit().putString("Fid", id).apply();
        }
        return Tasks.forResult(id);
    }
}
