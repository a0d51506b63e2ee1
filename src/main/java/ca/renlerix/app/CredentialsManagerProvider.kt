package ca.renlerix.app


import dagger.internal.Factory
import javax.inject.Provider
import app.biometric.CryptoManagerProvider
import app.prefs.AppPreferences

class CredentialsManagerProvider(
    private val cttUserSettingsProvider: Provider<AppPreferences>,
    private val credentialsStorageProvider: CryptoManagerProvider,
) : Factory<CredentialsManager> {
    /**
     * Each call builds a new manager. The storage comes from CryptoManagerProvider rather than an
     * javax.inject.Provider.
     */
    override fun get() = CredentialsManager(
        cttUserSettings = cttUserSettingsProvider.get(),
        credentialsStorage = credentialsStorageProvider.get()
    )
}
