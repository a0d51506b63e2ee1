/*
 * Fetches the flyer product id for a SKU, language and store by calling the flyer API on the
 * injected dispatcher. It returns the raw Retrofit response, so callers must check its success
 * flag and body themselves.
 */
package ca.renlerix.retail.ecom.data.flyers.repository

import ca.renlerix.retail.ecom.data.flyers.model.FlyerProductIdDto
import app.flyer.api.FlyerProductApi
import data.flyers.FlyerProductIdMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

internal class FlyerOdpRepositoryImpl(
    private val flyerOdpService: FlyerProductApi,
    internal val flyerProductIdMapper: FlyerProductIdMapper,
    internal val coroutineDispatcher: CoroutineDispatcher,
) {
    suspend fun getProductId(
        skuId: String,
        language: String,
        storeId: String
    ): Response<FlyerProductIdDto> = withContext(coroutineDispatcher) {
        // The caller's language argument is sent as the API's lang parameter.
        flyerOdpService.getProductFlyer(
            skuId = skuId,
            lang = language,
            storeId = storeId
        )
    }
}
