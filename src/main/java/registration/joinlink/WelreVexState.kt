package registration.joinlink

import account.auth.AccountRepository
import analytics2.AnalyticsEventBus
import app.biometric.EncryptedFileStore
import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData

/**
 * The join-or-link screen's view model (CtcWelreVexFragment): the analytics bus its listeners post
 * to and the screen's settings.
 */
class WelreVexState(
    val eventBus: AnalyticsEventBus,
    networkLiveData: NetworkLiveData,
    accountRepository: AccountRepository,
    fileStore: EncryptedFileStore,
) : BaseViewModel(networkLiveData) {

    @JvmField val analyticsContext: AnalyticsEventBus = eventBus

    val config = Config(accountRepository)

    class Config(accountRepository: AccountRepository) {
        /** Whether "sign in" first asks to confirm (the app's feature flags; off by default). */
        val dialogFlag = Flag { accountRepository.appSettings.featureFlags.isEnabled("featureFlagJoinOrLinkDialog_Android") }
    }

    fun interface Flag {
        fun isEnabled(): Boolean
    }
}
