package ca.renlerix.retail.ecom.data.flyers.repository

import ca.renlerix.retail.ecom.data.flyers.model.FlyerProductIdDto
import retrofit2.Response

/** The product-code look-up of one flyer item, as the block that executeSafely runs. */
internal class GetProductIdCoroutine(
    private val repository: FlyerOdpRepositoryImpl,
    private val skuId: String,
    private val language: String,
    private val storeId: String,
) : suspend () -> Response<FlyerProductIdDto> {

    override suspend fun invoke(): Response<FlyerProductIdDto> = repository.getProductId(skuId, language, storeId)
}
