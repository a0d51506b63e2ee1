package app.bootstrap

import android.content.Context
import app.storage.ApplicationSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's stored settings under the name the core classes use.
 */
class AppSettings(context: Context, remoteConfig: FirebaseRemoteConfig) : ApplicationSettings(context, remoteConfig)
