/*
 * Builds a PackageInfoFlags value of 0, meaning no flag bits are set; this type exists from
 * Android API 33.
 */
package app.braze.suppliers2;

import android.content.pm.PackageManager;

public final class PackageInfoFlagsFactory {
    public static PackageManager.PackageInfoFlags createZeroFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
