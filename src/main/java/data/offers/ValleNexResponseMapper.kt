/*
 * Converts a swappable-offers response into a ValleNexResponse. It copies the customer id, swap
 * limit and remaining swaps as strings, and maps each swappable offer with the nested
 * SwapOfferToMapper. Offers with a null end date are dropped before mapping. Every missing field
 * becomes an empty string, so the result carries no nulls.
 */
package data.offers

import app.offers.SwappableOffersResponseDto
import app.offers.SwappableOffersResponseDto.SwappableOfferDto
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.SwapOfferTo
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ValleNexResponse
import mapping.Transformer
import mapping.mapList

class ValleNexResponseMapper(
    private val offerMapper: SwapOfferToMapper
) : Transformer<SwappableOffersResponseDto, ValleNexResponse> {

    /**
     * The end-date filter runs before mapList, so SwapOfferToMapper never receives a null
     * offerEndDate from this path. A null swappableOffers list gives an empty list.
     */
    override fun transform(item: SwappableOffersResponseDto) = ValleNexResponse(
        cTCACustomerID = item.customerId ?: "",
        maximumSwapLimit = item.maximumSwapLimit ?: "",
        swapsRemaining = item.swapsRemaining ?: "",
        swappableOffers = item.swappableOffers
            ?.filter { it.offerEndDate != null }
            ?.mapList(offerMapper) ?: listOf()
    )


    class SwapOfferToMapper : Transformer<SwappableOfferDto, SwapOfferTo> {

        // Copies the fields one to one. Dates and flags stay as unparsed strings here, unlike the
        // DateParser-based mappers, and each null becomes "".
        override fun transform(item: SwappableOfferDto) =SwapOfferTo(
            swappableOfferCode = item.swappableOfferCode ?: "",
            targetSwappableOfferCode = item.targetSwappableOfferCode ?: "",
            assigned = item.assigned ?: "",
            offerStartDate = item.offerStartDate ?: "",
            offerEndDate = item.offerEndDate ?: "",
            offerActivationRequired = item.offerActivationRequired ?: "",
            offerActivated= item.offerActivated ?: "",
            channel= item.channel ?: "",
                        oneTimeUse= item.oneTimeUse ?: "",
            bonusOfferDescription = item.bonusOfferDescription ?: "",
            bonusOfferBusinessRule = item.bonusOfferBusinessRule ?: ""
        )
    }

}
