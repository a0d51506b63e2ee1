/*
 * Holds one item's stock availability, read from JSON by Gson and passed between Android
 * components as a Parcelable.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable

import ca.renlerix.retail.ecom.domain.core.entity.product.AltLocationsDto

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Quantity is read from the key "quantity" or "Quantity"; the nested types must also be parcelable
 * for Parcelize to generate the code.
 */
@Parcelize
data class ItemAvailabilityDto(
    @SerializedName("sku") val sku: String? = null,
    @SerializedName(
        value = "quantity",
        alternate = ["Quantity"]
    ) val quantity: Int,
    @SerializedName("storeShelfLocation") val storeShelfLocation: String? = null,
    @SerializedName("altLocations") val altLocations: List<AltLocationsDto>? = null,
    @SerializedName("orderable") val isOrderable: Boolean?,
    @SerializedName("Corporate") val corporateDto: ItemAvailabilityCorporateDto? = null,
) : Parcelable
