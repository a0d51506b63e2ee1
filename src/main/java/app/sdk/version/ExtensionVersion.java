/*
 * Reads the platform SDK extension version for the fixed id 31.
 */
package app.sdk.version;

import android.os.ext.SdkExtensions;

public final class ExtensionVersion {
    public static int getVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }
}
