/*
 * Builds a new RewardContractImpl on every get by taking one instance from each of its five
 * providers. The credentials storage comes from CryptoManagerProvider rather than a javax.inject
 * Provider.
 */
package ca.renlerix.app


import dagger.internal.Factory
import javax.inject.Provider
import analytics2.AnalyticsEventBus
import app.biometric.CryptoManagerProvider
import app.storage.ApplicationSettings
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import app.prefs.AppPreferences

class RewardContractProvider(
    private val accountRepositoryProvider: Provider<AccountRepositoryImpl>,
    private val cttUserSettingsProvider: Provider<AppPreferences>,
    private val analyticsEventBusProvider: Provider<AnalyticsEventBus>,
    private val credentialsStorageProvider: CryptoManagerProvider,
    private val applicationSettingsProvider: Provider<ApplicationSettings>,
) : Factory<RewardContractImpl> {

    /**
     * Arguments are passed by name, so their order here may differ from the constructor's without
     * effect.
     */
    override fun get() = RewardContractImpl(
        accountRepository = accountRepositoryProvider.get(),
        cttUserSettings = cttUserSettingsProvider.get(),
        analyticsEventBus = analyticsEventBusProvider.get(),
        credentialsStorage = credentialsStorageProvider.get(),
        applicationSettings = applicationSettingsProvider.get(),
    )

}
