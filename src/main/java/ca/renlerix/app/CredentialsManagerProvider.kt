package ca.renlerix.app

import app.biometric.CryptoManagerProvider
import inject.Factory
import inject.Provider
import settings.CTTUserSettings

class CredentialsManagerProvider(
    private val cttUserSettingsProvider: Provider<CTTUserSettings>,
    private val credentialsStorageProvider: CryptoManagerProvider,
) : Factory<CredentialsManager> {
    /**
     * Each call builds a new manager. The storage comes from CryptoManagerProvider rather than an
     * inject.Provider.
     */
    override fun get() = CredentialsManager(
        cttUserSettings = cttUserSettingsProvider.get(),
        credentialsStorage = credentialsStorageProvider.get()
    )
}
