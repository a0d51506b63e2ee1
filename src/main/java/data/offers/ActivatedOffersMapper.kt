/*
 * Maps an activated-offers response to ActivatedOffer objects by running the nested per-offer
 * mapper over the offers list. A null list gives an empty result.
 */
package data.offers

import app.offers.ActivatedOfferDto
import app.offers.ActivatedOffersDto
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ActivatedOffer
import mapping.Transformer
import mapping.mapList

class ActivatedOffersMapper(
    private val offerMapper: ActivatedOfferMapper
) : Transformer<ActivatedOffersDto, List<ActivatedOffer>> {

    override fun transform(item: ActivatedOffersDto): List<ActivatedOffer> =
        item.offers?.mapList(offerMapper)
            ?: listOf()

    class ActivatedOfferMapper : Transformer<ActivatedOfferDto, ActivatedOffer> {

        // activated is true only for "Y" in any case. Null, "N" or any other text gives false.
        override fun transform(item: ActivatedOfferDto) = ActivatedOffer(
            offerCode = item.offerCode ?: "",
            activated = (item.activated?: "").equals("Y", true)
        )

    }

}
