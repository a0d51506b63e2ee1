/*
 * Wraps a FirebaseRemoteConfig instance so it can be passed around and read through remoteConfig.
 */
package app.store

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseConfigHolder(firebaseRemoteConfig: FirebaseRemoteConfig) {
    val remoteConfig: FirebaseRemoteConfig = firebaseRemoteConfig
}
