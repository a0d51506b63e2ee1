/*
 * Builds a PackageManager.ResolveInfoFlags value with no flag bits set, for resolve queries.
 */
package app.braze.providers;

import android.content.pm.PackageManager;

public final class PackageFlagsFactory {
    public static PackageManager.ResolveInfoFlags defaultResolveFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }
}
