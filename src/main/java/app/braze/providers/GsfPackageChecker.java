/*
 * Asks PackageManager for the package com.google.android.gsf and ignores the returned info, so the
 * call's effect is to throw NameNotFoundException when that package is not found.
 */
package app.braze.providers;

import android.content.pm.PackageManager;

public final class GsfPackageChecker {
    public static void requireGsfPackage(PackageManager packageManager, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo("com.google.android.gsf", packageInfoFlags);
    }
}
