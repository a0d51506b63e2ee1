/*
 * Computes once, at class load, whether the device reports the manufacturer exactly "Amazon" and
 * one of two listed model codes. Both comparisons are case-sensitive.
 */
package app.drm;

import android.os.Build;

import androidx.media3.decoder.CryptoConfig;

public final class FireTvDeviceCheck implements CryptoConfig
{
    public static final boolean isFireTv;

    static {
        boolean z;
        if ("Amazon".equals(Build.MANUFACTURER) && ("AFTM".equals(Build.MODEL) || "AFTB".equals(Build.MODEL))) {
            z = true;
        } else {
            z = false;
        }
        isFireTv = z;
    }
}
