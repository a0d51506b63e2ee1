/*
 * A single shared instance reads the app's package info and switches the app language. setLocale
 * stores the locale, applies it to resources through CTFSApplication, and then recreates the
 * activity so its views reload their text. The version lookups fall back to "" and 0 when the
 * package manager cannot find this package.
 */
package com.dratabex.triangle;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dratabex.trianglelib.db.AppPreference;

import java.util.Locale;

/**
 * App version lookups and the language switch of the sign-in carousel.
 */
public class ApplicationController {

    private static final ApplicationController INSTANCE = new ApplicationController();

    public static ApplicationController getInstance() {
        return INSTANCE;
    }

    /** Stores the language ("en" or "fr", Canadian) and applies it to the app and the activity. */
    public void setLocale(String language, Activity activity) {
        // For example, new Locale("fr", "CA") prints as "fr_CA", the form that setAppLangauge
        // splits on "_".
        AppPreference.getInstance().setLocale(new Locale(language, "CA").toString());
        CTFSApplication.setAppLangauge();
        activity.recreate();
    }

    public String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public long getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.getLongVersionCode();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 request only the basic package info, which is enough for the version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
