package app.storage

import app.estatement.view.LocaleHelper
import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import featureflags.FeatureFlagStore

/**
 * The app's stored settings: its shared preferences and the remote-config feature flags.
 */
open class ApplicationSettings(context: Context, @JvmField val remoteConfig: FirebaseRemoteConfig) : LocaleHelper {

    @JvmField
    val preferences: SharedPreferences =
        context.getSharedPreferences("ca.renlerix.retail.prefs", Context.MODE_PRIVATE)

    @JvmField
    val featureFlags = FeatureFlagStore(remoteConfig)

    /** The dashboard's inbox badge and its marketing banners; each on until it is turned off. */
    fun isInboxEnabled(): Boolean = preferences.getBoolean("inbox_enabled", true)

    fun isMarketingBannersEnabled(): Boolean = preferences.getBoolean("marketing_banners_enabled", true)

    companion object {
        /**
         * True when the dotted version [appVersion] is below [minimumVersion]; a missing part
         * counts as 0 and a part that is not a number stops the comparison.
         */
        @JvmStatic
        fun isUpdateRequired(appVersion: String, minimumVersion: String): Boolean {
            val current = appVersion.split('.')
            val minimum = minimumVersion.split('.')
            for (i in 0 until maxOf(current.size, minimum.size)) {
                val a = current.getOrElse(i) { "0" }.trim().toIntOrNull() ?: return false
                val b = minimum.getOrElse(i) { "0" }.trim().toIntOrNull() ?: return false
                if (a != b) return a < b
            }
            return false
        }
    }
}
