package app.benefits.ui

import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import app.offers2.OffersViewModel
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import net.dralafen.NetworkLiveData

/**
 * The internal partner page's view model: the member's account, the analytics bus and the offers
 * the page's offers widget shows.
 */
class LoyaltyRefreshViewModel(
    connectivityLiveData: NetworkLiveData,
    val accountRepository: AccountRepositoryImpl,
    val analyticsEventBus: AnalyticsEventBus,
    val offersNetworkClient: OffersViewModel
) : BaseViewModel(connectivityLiveData)
