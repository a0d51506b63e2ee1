/*
 * Gson model pairing one group with its nullable list of product entries.
 */
package snb.dto

import com.google.gson.annotations.SerializedName

data class SnbProductsGroupDto(
    @SerializedName("group") val group: GroupDto?,
    @SerializedName("productList") val productList: List<ProductResults>?,
)
