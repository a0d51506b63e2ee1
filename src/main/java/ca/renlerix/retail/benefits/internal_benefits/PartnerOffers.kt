package ca.renlerix.retail.benefits.internal_benefits

import account.LoginLevel
import account.dto.ProfileDto
import app.offers2.OffersViewModel
import ca.renlerix.retail.ctt.offers.widget.benefits.BenefitsOfferWidget

/** A profile with a loyalty card is signed in to the loyalty program; any other one only to the app. */
val ProfileDto.loginStatus: LoginLevel
    get() = if (loyalty?.cardNumber.isNullOrEmpty()) LoginLevel.LOGGED else LoginLevel.TRIANGLE_LOGGED

/**
 * Gives the widget its offers source (and the preferences that keep its selected offer) for one
 * partner banner: the widget's own observers follow the source (they are the ones onDetachedFromWindow removes), then the offers load.
 */
fun BenefitsOfferWidget.initOfferWidget(offers: OffersViewModel, bannerKey: String?) {
    dataSource = offers
    sessionStore = offers.preferences
    offerFilter = bannerKey
    offers.offersLiveData.observe(this, tertiaryObserver)
    offers.messageLiveData.observe(this, secondaryObserver)
    offers.loadingLiveData.observe(this, dataObserver)
    offers.errorLiveData.observe(this, quaternaryObserver)
    offers.loadOffers()
}
