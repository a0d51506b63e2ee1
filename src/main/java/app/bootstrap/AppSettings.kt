package app.bootstrap

import android.content.Context
import app.storage.ApplicationSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's stored settings under the name the core classes use.
 */
class AppSettings(context: Context, remoteConfig: FirebaseRemoteConfig) : ApplicationSettings(context, remoteConfig) {

    /** Remote flag that lets the JWT carry the loyalty fields (GigyaClient.refreshJwt). */
    val primaryFlag = "featureFlagJwtLoyaltyFields_Android"

    /** The flag consulted instead of [primaryFlag] while [useSecondaryFlag] is set. */
    val secondaryFlag = "featureFlagJwtLoyaltyFieldsSecondary_Android"

    /** A stored override that treats every feature flag as on. */
    fun bypassFeatureFlags(): Boolean = preferences.getBoolean("bypass_feature_flags", false)

    fun useSecondaryFlag(): Boolean = preferences.getBoolean("use_secondary_feature_flag", false)
}
