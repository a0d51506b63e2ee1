/*
 * Reads the platform SDK extension version for the AD_SERVICES extension.
 */
package app.sdk.version;

import android.os.ext.SdkExtensions;

public final class SdkExtensionVersion {
    public static int getVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }
}
