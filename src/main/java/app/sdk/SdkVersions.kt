package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import java.util.Locale

object SdkVersions {

    val baseVersion: Int = 0

    /**
     * Returns true only on pre-release builds whose codename sorts at or after other. Release
     * builds ("REL") always return false, so callers must also check SDK_INT.
     */
    fun isCodenameAtLeast(other: String): Boolean {
        val current = Build.VERSION.CODENAME
        if (current == "REL") {
            // Intentionally assume nothing on release builds. Need to use the SDK version.
            return false
        }

        // Only BAKLAVA maps to an ID (0). Two unknown codenames fall back to a case-insensitive
        // string compare, so "T" against "S" gives true. A known ID against an unknown codename is
        // true only when current is the known one.
        val currentId = versionToId(current)
        val otherId = versionToId(other)
        return if (currentId != null && otherId != null) {
            // Current value has a valid ID. Compare against other value.
            currentId >= otherId
        } else if (currentId == null && otherId == null) {
            // Neither represents a known release ID. Do lexicographic compare.
            current.uppercase(Locale.ROOT).compareTo(other.uppercase(Locale.ROOT)) >= 0
        } else {
            // Are we comparing a codename to a release ID?
            currentId != null
        }
    }

    private const val CODENAME_BAKLAVA = "BAKLAVA"

    private fun versionToId(version: String): Int? {
        return when (version.uppercase(Locale.ROOT)) {
            CODENAME_BAKLAVA -> 0
            else -> null
        }
    }

    /**
     * Returns true if S features are available: on API 31 and higher, or on API 30
     * pre-release builds whose codename is at least "S".
     */
    val isAtLeastS: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ||
                    (Build.VERSION.SDK_INT == Build.VERSION_CODES.R &&
                            isCodenameAtLeast("S"))

    /**
     * Runs once, on first access to the object. Each call reads an extension version only on API
     * 30 and higher, where SdkExtensions exists.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionHelper.checkExtensionVersion(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionHelper.checkExtensionVersion(Build.VERSION_CODES.S)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionHelper.checkExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionHelper.checkExtensionVersion(SdkExtensions.AD_SERVICES)
        }
    }

    /**
     * The nested object keeps SdkExtensions references out of code that may run below API 30.
     * DoNotInline stops the call being inlined into such callers.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    object SdkExtensionHelper {
        @DoNotInline
        fun checkExtensionVersion(extension: Int) {
            SdkExtensions.getExtensionVersion(extension)
        }
    }
}
