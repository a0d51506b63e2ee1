/*
 * Builds a PackageManager.ApplicationInfoFlags value with no flag bits set.
 */
package app.config;

import android.content.pm.PackageManager;

public final class AppInfoFlags
{
	public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags()
	{
		return PackageManager.ApplicationInfoFlags.of(0L);
	}
}
