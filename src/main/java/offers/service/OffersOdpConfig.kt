package offers.service

import app.estatement.view.LocaleHelper

/**
 * storeGroup is a plain parameter, not a property, so it is not kept after construction.
 */
class OffersOdpConfig(
    val offersODPService: OffersOdpService,
    val marketPlaceOffersODPService: MarketplaceOffersOdpService,
    val appSettings: LocaleHelper,
    storeGroup: String
)
