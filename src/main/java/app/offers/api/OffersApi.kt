package app.offers.api

import app.common.result.Result
import app.offerlist.OfferList
import app.vallenex.ValleNex
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ActivatedOffer
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ValleNexResponse

/**
 * An interface for loading offers
 */
interface OffersApi {

    /**
     * Get the offers for a specific account
     *
     * @param accountId account ID
     * @param type offer type
     */
    suspend fun getOffersForAccount(accountId: String, type: String): Result<ValleNexResponse>

    /**
     * Get the offers for a list of offer IDs
     *
     * @param offerCodes a list of offer IDs
     */
    suspend fun getOffersByIds(offerCodes: List<String>): Result<List<ActivatedOffer>>

    /**
     * Get the offers for a specific customer
     *
     * @param accountId account ID
     * @param customerId customer ID
     */
    suspend fun getOffersForCustomer(accountId: String, customerId: String): Result<ValleNex>

    /**
     * Get the details of a specific offer
     *
     * @param offerId offer ID
     */
    suspend fun getOfferDetails(offerId: String): Result<OfferList>
}
