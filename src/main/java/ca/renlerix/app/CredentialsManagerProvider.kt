package ca.renlerix.app


import dagger.internal.Factory
import javax.inject.Provider
import app.biometric.CryptoManagerProvider
import settings.CTTUserSettings

class CredentialsManagerProvider(
    private val cttUserSettingsProvider: Provider<CTTUserSettings>,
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
