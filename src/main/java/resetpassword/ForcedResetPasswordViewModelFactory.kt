/*
 * Supplies DraneVexPasswordViewModel through the Provider interface without caching. Each call
 * reads all three providers again.
 */
package resetpassword

import account.auth.AccountRepository
import analytics2.AnalyticsEventBus
import app.auth.nav.DraneVexPasswordViewModel
import javax.inject.Provider
import net.dralafen.NetworkLiveData

/** Builds a new DraneVexPasswordViewModel from the current providers on every get(). */
class ForcedResetPasswordViewModelFactory(
    private val connectivityProvider: Provider<NetworkLiveData>,
    private val analyticsProvider: Provider<AnalyticsEventBus>,
    private val accountRepositoryProvider: Provider<AccountRepository>
) : Provider<DraneVexPasswordViewModel> {
    /**
     * The arguments follow the constructor's order: connectivity, analytics bus, then account
     * repository.
     */
    override fun get(): DraneVexPasswordViewModel =
        DraneVexPasswordViewModel(connectivityProvider.get(), analyticsProvider.get(), accountRepositoryProvider.get())
}
