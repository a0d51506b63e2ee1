/*
 * Each get() asks every provider and the offers repository again. Nothing is kept between calls,
 * so two calls produce two separate view models.
 */
package loyalty

import analytics2.AnalyticsEventBus
import android.app.Application
import app.benefits.ui.LoyaltyRefreshViewModel
import app.offers2.OffersViewModel
import app.prefs.AppPreferences
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import javax.inject.Provider
import net.dralafen.NetworkLiveData
import offers.OffersRepository

/** Builds a LoyaltyRefreshViewModel, with an offers view model of its own, on every get() call. */
class LoyaltyRefreshViewModelFactory(
    private val connectivityProvider: Provider<NetworkLiveData>,
    private val accountRepositoryProvider: Provider<AccountRepositoryImpl>,
    private val analyticsProvider: Provider<AnalyticsEventBus>,
    private val applicationProvider: Provider<Application>,
    private val offersRepository: OffersRepository
) : Provider<LoyaltyRefreshViewModel> {
    /**
     * Arguments are evaluated in this order: connectivity, account repository, analytics, then the
     * offers repository and the application that the preferences wrap.
     */
    override fun get(): LoyaltyRefreshViewModel = LoyaltyRefreshViewModel(
        connectivityProvider.get(),
        accountRepositoryProvider.get(),
        analyticsProvider.get(),
        OffersViewModel(offersRepository.get(), AppPreferences(applicationProvider.get()))
    )
}
