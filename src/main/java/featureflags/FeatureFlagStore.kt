package featureflags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Feature flags as the remote config holds them: a flag is on when its value is true.
 */
class FeatureFlagStore(private val remoteConfig: FirebaseRemoteConfig) {

    fun isEnabled(key: String): Boolean = remoteConfig.getBoolean(key)

    fun getString(key: String): String = remoteConfig.getString(key)

    fun getInt(key: String): Int = remoteConfig.getLong(key).toInt()
}
