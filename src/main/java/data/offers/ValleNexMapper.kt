/*
 * Builds a ValleNex from an offers response by running the nested SwapOfferMapper over each offer
 * summary and discarding the offers it rejects. SwapOfferMapper uses a DateParser to turn the
 * end-date string into a Date. An offer whose end date is missing or fails to parse maps to null
 * and is filtered out at the outer level. Other missing fields fall back to empty strings or zero.
 */
package data.offers

import app.offerenums.BannerType
import app.offers.OfferSummaryDto
import app.offers.OffersResponseDto
import app.vallenex.ValleNex
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.swap.SwapOffer
import mapping.Transformer
import mapping.mapList

class ValleNexMapper(
    private val offerMapper: SwapOfferMapper
) : Transformer<OffersResponseDto, ValleNex> {

    /**
     * A null offers list yields a ValleNex with an empty list. filterNotNull removes the nulls
     * SwapOfferMapper returns for offers without a usable end date.
     */
    override fun transform(item: OffersResponseDto): ValleNex =
        ValleNex(item.offers?.mapList(offerMapper)?.filterNotNull() ?: listOf())


    class SwapOfferMapper(
        private val dateParser: DateParser
    ) : Transformer<OfferSummaryDto, SwapOffer?> {

        override fun transform(item: OfferSummaryDto): SwapOffer? {
            // model is not valid until it has a last active date
            // therefore, we lose offers without an end date
            val endDate = item.offerEndDate?.let { dateParser.transform(it) }
                ?: return null // if null, mapper returns null, then all null offers filtered
            // banner and displayBanner come from the same field. One is converted through
            // BannerType.fromValue and the other is kept as raw text, both using "" when it is
            // absent.
            return SwapOffer(
                code = item.offerCode ?: "",
                endDate = endDate,
                daysLeft = item.daysLeft?.toInt() ?: 0,
                generalDescription = item.details?.offerShortDesc ?: "",
                bonusDescription = item.details?.bonusDescription ?: "",
                bonusDetailedDescription = item.details?.bonusDetailedDescription ?: "",
                banner = BannerType.fromValue(item.displayBanner ?: ""),
                imageUrl = item.details?.imageUrl ?: "",
                badgeImageUrl = item.details?.badgeImageUrl ?: "",
                displayBanner = item.displayBanner ?: "",
                bonusOfferBusinessRule = item.bonusOfferBusinessRule ?: "",
                offerQuantity = item.offerQuantity ?: "",
                categoryLevel1 = item.details?.categoryLevel1 ?: "",
                awardValue = item.details?.awardValue ?: "",
                bonusType = item.details?.bonusType ?: "",
                trianglesValue  = item.trianglesValue ?: 0
            )
        }

    }

}
