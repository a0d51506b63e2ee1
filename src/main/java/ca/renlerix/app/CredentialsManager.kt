package ca.renlerix.app

import app.biometric.EncryptedFileStore
import app.prefs.AppPreferences

/** Holds the member's settings and the encrypted store that keeps the saved sign-in credentials. */
class CredentialsManager(
    val cttUserSettings: AppPreferences,
    val credentialsStorage: EncryptedFileStore
)
