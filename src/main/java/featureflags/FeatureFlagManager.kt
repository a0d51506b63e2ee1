package featureflags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Keeps the feature flags in step with the remote config: a sync fetches the latest values and
 * activates them.
 */
class FeatureFlagManager(private val remoteConfig: FirebaseRemoteConfig) {

    fun syncFeatureFlags() {
        remoteConfig.fetchAndActivate()
    }
}
