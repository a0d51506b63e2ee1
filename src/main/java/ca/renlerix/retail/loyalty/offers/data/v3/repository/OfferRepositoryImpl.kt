/*
 * Implements OffersApi on top of LoyaltyOffersApi. Each method builds a request, runs the service
 * call through executeSafely on the injected IO dispatcher, and passes along the mapper that
 * matches that call. The methods share only the injected service, mappers and dispatcher, so they
 * can be called in any order. Every service result is asserted non-null with !!, so a null
 * response throws inside the block given to executeSafely.
 */
package ca.renlerix.retail.loyalty.offers.data.v3.repository

import app.loyalty.api.LoyaltyOffersApi
import ca.renlerix.retail.common.data.networking.executeSafely
import app.offers.api.OffersApi
import app.offers.ActivateOfferRequestDto
import app.offers.GetOffersRequestBodyDto
import app.offers.SwappableOffersDto
import app.offers.SwappableOffersRequestDto
import kotlinx.coroutines.CoroutineDispatcher
import data.offers.ActivatedOffersMapper
import data.offers.ValleNexMapper
import data.offers.ValleNexResponseMapper
import data.offers.WeeklyOffersResponseMapper

class OfferRepositoryImpl(
    private val offersService: LoyaltyOffersApi,
    private val weeklyOffersMapper: WeeklyOffersResponseMapper,
    private val valleNexMapper: ValleNexMapper,
    private val chooseSwapOfferMapper: ValleNexResponseMapper,
    private val activateOfferMapper: ActivatedOffersMapper,
    private val ioDispatcher: CoroutineDispatcher
) : OffersApi {
    /**
     * Sends a single swap request: one SwappableOffersDto pairs swapOffer with targetOffer inside
     * a one-element list, and chooseSwapOfferMapper handles the result.
     */
    override suspend fun getOffersForAccount(swapOffer: String, targetOffer: String) =
        executeSafely(ioDispatcher, chooseSwapOfferMapper) {
            offersService.swapOffer(
                SwappableOffersRequestDto(
                    swappableOffers = listOf(
                        SwappableOffersDto(
                            swappableOfferCode = swapOffer,
                            targetSwappableOfferCode = targetOffer
                        )
                    )
                )
            )!!
        }

    /**
     * Sends the whole list of ids in one activateOffer request, with activateOfferMapper handling
     * the result.
     */
    override suspend fun getOffersByIds(offers: List<String>) =
        executeSafely(ioDispatcher, activateOfferMapper) {
            offersService.activateOffer(
                ActivateOfferRequestDto(
                    offerIds = offers
                )
            )!!
        }

    override suspend fun getOffersForCustomer(bannerCode: String, language: String) =
        executeSafely(ioDispatcher, valleNexMapper) {
            // The offer pool type is the same fixed value on every call.
            offersService.getOfferPool(
                offerPoolType = "S",
                bannerCode = bannerCode,
                language = language
            )!!
        }

    override suspend fun getOfferDetails(language: String) =
        executeSafely(ioDispatcher, weeklyOffersMapper) {
            // Only the first page is requested, with at most 100 results, in the given language.
            offersService.postOffers(
                body = GetOffersRequestBodyDto(
                    resultsPerPage = 100,
                    pageNumber = 1,
                    lang = language
                )
            )!!
        }
}
