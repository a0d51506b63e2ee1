package app.store

import app.remoteconfig.FeatureFlagClient

/**
 * Exposes the injected feature flag client unchanged as remoteConfig.
 */
class FirebaseConfigHolder(firebaseRemoteConfig: FeatureFlagClient) {
    val remoteConfig: FeatureFlagClient = firebaseRemoteConfig
}
