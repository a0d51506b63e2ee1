package offers

import app.estatement.view.LocaleHelper
import app.storage.ApplicationSettings
import javax.inject.Provider
import offers.service.MarketplaceOffersOdpService
import offers.service.OffersOdpConfig
import offers.service.OffersOdpService

/**
 * The offers services a partner page reads, with the language helper and the member's store group
 * put together for each request.
 */
class OffersRepository(
    private val offersServiceProvider: Provider<OffersOdpService>,
    private val marketplaceServiceProvider: Provider<MarketplaceOffersOdpService>,
    private val preferencesProvider: Provider<ApplicationSettings>
) : Provider<OffersOdpConfig> {
    override fun get(): OffersOdpConfig = OffersOdpConfig(
        offersServiceProvider.get(),
        marketplaceServiceProvider.get(),
        object : LocaleHelper {},
        preferencesProvider.get().preferences.getString("store_group", "") ?: ""
    )
}
