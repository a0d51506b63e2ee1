/*
 * Request body listing the SKUs for a price and availability lookup; @Keep stops code shrinking
 * from removing the class.
 */
package ca.renlerix.retail.ecom.data.core.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PriceAvailabilityBody(
    @SerializedName("skus") val skus: List<PriceAvailabilitySkuModel>
) {
    companion object {
        /**
         * Builds a fixed body with exactly one SKU entry.
         */
        fun getPactPriceAvailabilityBody() = PriceAvailabilityBody(
            skus = listOf(
                PriceAvailabilitySkuModel("")
            )
        )
    }
}
