/*
 * Builds a version label from the package's versionName followed by the version code in
 * parentheses, for example "1.2 (45)". A null provider gives null.
 */
package lifecycle;

import android.content.pm.PackageInfo;

import com.adobe.marketing.mobile.util.l_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

import services.AndroidDeviceInfo;
import services.DeviceInfoProvider;

import text.StringConcat;

@Instrumented
public final class AppInfoHelper {
    public static String buildVersionLabel(DeviceInfoProvider environmentSettings) {
        String label = null;
        if (environmentSettings == null) {
            return label;
        }
        // Any DeviceInfoProvider that is not an AndroidDeviceInfo fails this cast with a
        // ClassCastException.
        AndroidDeviceInfo deviceInfo = (AndroidDeviceInfo) environmentSettings;
        PackageInfo info = AndroidDeviceInfo.getPackageInfo();
        String str2 = info != null ? info.versionName : label;
        String str = deviceInfo.getVersionCode();
        if (!l_2.a(str2)) {
            // When l_2.a rejects the name, the label starts empty, so a code alone gives " (45)"
            // with its leading space.
            label = "" + str2;
        } else {
            label = "";
        }
        if (!l_2.a(str)) {
            label = label.concat(StringConcat.join(" (", str, ")"));
        }
        return label;
    }
}
