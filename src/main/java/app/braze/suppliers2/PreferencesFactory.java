/*
 * Wraps initialText in a new StringBuilder and passes it to c_2.a together with the context, both
 * strings and the mode, returning the SharedPreferences that call gives back.
 */
package app.braze.suppliers2;

import android.content.Context;
import android.content.SharedPreferences;

import com.braze.managers.c_2;

public final class PreferencesFactory {
    public static SharedPreferences openPreferences(String initialText, Context context, String firstArg, String secondArg, int mode) {
        // A fresh builder is made on every call, so no text is carried over between calls.
        StringBuilder sb = new StringBuilder(initialText);
        return c_2.a(context, firstArg, secondArg, sb, mode);
    }
}
