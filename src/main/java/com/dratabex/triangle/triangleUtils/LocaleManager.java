/*
 * Builds a context whose resources follow the language kept in AppPreference: setLocale splits the
 * stored value at the underscore, makes that locale the JVM default as well, and returns a context
 * made from a copied configuration.
 */
package com.dratabex.triangle.triangleUtils;

import android.content.Context;
import android.content.res.Configuration;

import com.dratabex.trianglelib.db.AppPreference;

import java.util.Locale;

/**
 * Wraps a context so that its resources use the stored language ("en_CA" or "fr_CA").
 */
public final class LocaleManager {

    private LocaleManager() {
    }

    public static Context setLocale(Context base) {
        String[] parts = AppPreference.getInstance().getLocale().split("_");
        // A stored value without an underscore, such as "en", gives a language-only locale.
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
