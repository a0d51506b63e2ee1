package com.dratabex.triangle;

/**
 * Build constants of the app, as the manifest declares them (versionName, versionCode).
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;

    private BuildConfig() {
    }
}
