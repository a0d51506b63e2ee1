/*
 * Holds one product SKU as read by Gson and passed between Android components as a Parcelable, and
 * derives display strings from its nullable fields, treating a null list like an empty one.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable
import badge.Badge
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductSkuDto(
    @SerializedName("code") val code: String,
    @SerializedName("formattedCode") val formattedCode: String? = null,
    @SerializedName("partNumber") val partNumber: String? = null,
    @SerializedName("badges") val badges: List<String>? = null,
    @SerializedName("specifications") val specifications: List<ProductSpecificationsDto>? = null,
    @SerializedName("videoList") val videoList: List<VideoDto>? = emptyList(),
    @SerializedName("maxPurchasableQty") val maxPurchasableQty: Int? = null,
    @SerializedName("bundleTemplates") val bundleTemplates: List<ProductTemplateDto>? = null,
    @SerializedName("isBulk") val isBulk: Boolean? = null,
) : Parcelable {
    companion object {
        /**
         * A getter, so each read builds a new instance with one badge, one rim-width specification
         * and one bundle template, all with empty strings.
         */
        val pactProductSkuDto: ProductSkuDto
            get(
            ) = ProductSkuDto(
                "",
                "",
                "",
                listOf(
                    "",
                ),
                specifications = listOf(
                    ProductSpecificationsDto(
                        ProductSpecificationTypeDto.PS_RIM_WIDTH,
                        "",
                        "",
                    ),
                ),
                bundleTemplates = listOf(
                    ProductTemplateDto(
                        "",
                        "",
                    ),
                ),
            )
    }

    val formattedCodeOrEmpty: String
        get(
        ) = formattedCode
            .orEmpty()

    /**
     * Each entry becomes "label: value"; a null label or value prints as the text null.
     */
    val productSpecifications: List<String>
        get() = specifications?.map { "${it.label}: ${it.value}" }
            .orEmpty()

    /**
     * Returns the first matching code's value; no match, a null list or a null value give "".
     */
    fun getSpecificationByType(type: ProductSpecificationTypeDto): String = specifications?.firstOrNull { it.code == type }?.value.orEmpty()

    /**
     * A null badge list counts as not clearance.
     */
    fun isStoreClearance(): Boolean = badges?.contains(Badge.CLEARANCE.id) == true
}
