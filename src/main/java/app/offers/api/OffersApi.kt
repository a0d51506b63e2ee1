package app.offers.api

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
    suspend fun getOffersForAccount(accountId: String, type: String): Any?

    /**
     * Get the offers for a list of offer IDs
     *
     * @param offerIds a list of offer IDs
     */
    suspend fun getOffersByIds(offerIds: List<String>): Any?

    /**
     * Get the offers for a specific customer
     *
     * @param accountId account ID
     * @param customerId customer ID
     */
    suspend fun getOffersForCustomer(accountId: String, customerId: String): Any?

    /**
     * Get the details of a specific offer
     *
     * @param offerId offer ID
     */
    suspend fun getOfferDetails(offerId: String): Any?
}
