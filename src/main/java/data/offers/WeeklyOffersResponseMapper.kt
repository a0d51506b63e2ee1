/*
 * Builds an OfferList from a weekly offers response. It keeps only offers whose
 * offerActivationRequired is "Y" in any case, maps each one with the nested WeeklyOfferMapper, and
 * drops those that map to null. It also copies the swap limits into a CustomerOffersSwapInfo.
 * WeeklyOfferMapper parses the end date with DateParser and returns null when the date is missing
 * or unparseable. It derives the offer status from the oneTimeUse, offerActivated and redeemed
 * flags.
 */
package data.offers

import app.offerenums.BannerType
import app.offers.status.OfferActivationRequiredStatus as OfferFlag
import app.offerlist.OfferList
import app.offerlist.OfferStatus
import app.offers.OfferDto
import app.offers.WeeklyOffersResponseDto
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.CustomerOffersSwapInfo
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.weekly.WeeklyOffer
import mapping.Transformer
import mapping.mapList

class WeeklyOffersResponseMapper(
    private val offerMapper: WeeklyOfferMapper
) : Transformer<WeeklyOffersResponseDto, OfferList> {

    override fun transform(item: WeeklyOffersResponseDto): OfferList {
        // Kotlin's nullable String.equals returns false for a null offerActivationRequired, so
        // such offers are dropped along with "N" ones.
        val offers  = item.offers?.filter {
            it.offerActivationRequired.equals("Y", true)
        } ?: listOf()
        // A missing customerOffersSwapInfo yields 0 for both maxSwapLimit and swapRemaining.
        return OfferList(
            offers = offers.mapList(offerMapper).filterNotNull(),
            swapInfo = CustomerOffersSwapInfo(
                maxSwapLimit = item.customerOffersSwapInfo?.maxSwapLimit ?: 0,
                swapRemaining = item.customerOffersSwapInfo?.swapRemaining ?: 0
            )
        )
    }

    class WeeklyOfferMapper(
        private val dateParser: DateParser
    ) : Transformer<OfferDto, WeeklyOffer?> {

        override fun transform(item: OfferDto): WeeklyOffer? {
            // The return null inside the endDate argument exits transform before any WeeklyOffer
            // is built. offerActivationRequiredStatus is always YES, which matches the outer
            // filter.
            return WeeklyOffer(
                code = item.offerCode ?: "",
                endDate = item.offerEndDate
                    ?.let { dateParser.transform(it) }
                    ?: return null, // if null, mapper returns null, then all null offers filtered
                daysLeft = item.daysLeft?.toInt() ?: 0,
                offerShortDescription = item.details?.offerShortDesc ?: "",
                bonusDescription = item.details?.bonusDescription ?: "",
                bonusOfferDescription = item.bonusOfferDescription ?: "",
                bonusDetailedDescription = item.details?.bonusDetailedDescription ?: "",
                banner = BannerType.fromValue(item.displayBanner ?: ""),
                displayBanner = item.displayBanner ?: "",
                imageUrl = item.details?.imageUrl ?:"",
                badgeImageUrl = item.details?.badgeImageUrl ?: "",
                swappableFlag = item.swappableFlag ?: "",
                bonusType = item.details?.bonusType ?: "",
                weeklyOfferStatus = when {
                    // These flag checks are case-sensitive, unlike the outer filter. For example,
                    // oneTimeUse "Y", offerActivated "Y" and redeemed "Y" gives REDEEMED, while
                    // lowercase "y" would not match.
                    item.oneTimeUse == "Y" && item.offerActivated == "Y" && item.redeemed == "Y" ->
                        OfferStatus.REDEEMED
                    // All three ACTIVATED cases need offerActivated "Y" and redeemed "Y" or "N".
                    // For example, oneTimeUse "N" with redeemed "Y" is ACTIVATED. A null flag,
                    // offerActivated "N", or oneTimeUse "Y" with a null redeemed falls through to
                    // ACTIVATE.
                    item.oneTimeUse == "Y" && item.offerActivated == "Y" && item.redeemed == "N" ||
                            item.oneTimeUse == "N" && item.offerActivated == "Y" && item.redeemed == "Y" ||
                            item.oneTimeUse == "N" && item.offerActivated == "Y" && item.redeemed == "N" ->
                        OfferStatus.ACTIVATED
                    else ->
                        OfferStatus.ACTIVATE
                },
                categoryLevel1 = item.details?.categoryLevel1 ?: "",
                awardValue = item.details?.awardValue ?: "",
                offerActivationRequiredStatus = OfferFlag.YES
            )
        }

    }

}
