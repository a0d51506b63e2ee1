/*
 * Gson-mapped wrapper that holds a list of SKU price and availability entries, with a companion
 * fixture for pact tests.
 */
package ca.renlerix.retail.ecom.data.core.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PriceAvailabilitySkuDto(

    @SerializedName("skus")
    val skus: List<SkuPriceAvailabilityDto>
) {
    companion object {
        /**
         * The getter builds a new one-element wrapper around
         * SkuPriceAvailabilityDto.pactProductSkuDto on each access.
         */
        val pactPriceAvailabilitySkuDto: PriceAvailabilitySkuDto
            get() = PriceAvailabilitySkuDto(
                skus = listOf(
                    SkuPriceAvailabilityDto.pactProductSkuDto
                )
            )
    }
}
