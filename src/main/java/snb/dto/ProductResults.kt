/*
 * Gson model of one product entry, holding only its nullable SKU code.
 */
package snb.dto

import com.google.gson.annotations.SerializedName

data class ProductResults(
    @SerializedName("skuCode") val skuCode: String?,
)
