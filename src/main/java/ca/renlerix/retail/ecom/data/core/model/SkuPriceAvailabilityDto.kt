/*
 * Holds one SKU's price and availability as Gson reads it from JSON, and carries it between
 * Android components as a Parcelable. Each constructor property takes the JSON key named in its
 * @SerializedName, and that key is not always the property name: a JSON key "priceMessage" fills
 * `priceMessages`. Only `code` is required in Kotlin calls; every other property defaults to null,
 * so callers must handle absent values for prices, flags, lists and nested objects. The companion
 * object builds a fixed sample instance from the same constructor. That instance is filled field
 * by field with empty strings, zeros and single-element lists, so it does not lean on the null
 * defaults.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable
import ca.renlerix.retail.ecom.domain.core.entity.product.AltLocationsDto
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class SkuPriceAvailabilityDto(
    @SerializedName("code") val code: String,
    @SerializedName("formattedCode") val formattedCode: String? = null,
    @SerializedName("partNumber") val partNumber: String? = null,
    @SerializedName("currentPrice") val currentPrice: PriceDto? = null,
    @SerializedName("originalPrice") val originalPrice: PriceDto? = null,
    @SerializedName("displayWasLabel") val displayWasLabel: Boolean? = null,
    @SerializedName("feeValue") val feeValue: Double? = null,
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("sellable") val sellable: Boolean? = null,
    @SerializedName("orderable") val orderable: Boolean? = null,
    @SerializedName("badges") val badges: List<String>? = null,
    @SerializedName("specifications") val specifications: List<ProductSpecificationsDto>? = null,
    @SerializedName("storeShelfLocation") val storeShelfLocation: String? = null,
    @SerializedName("altLocations") val altLocations: List<AltLocationsDto>? = null,
    @SerializedName("fulfillment") val fulfillment: ProductFulfillmentDto? = null,
    @SerializedName("priceMessage") val priceMessages: List<PriceMessageDto>? = null,
    @SerializedName("rebate") val rebate: ProductRebateDto? = null,
    @SerializedName("promoMessages") val promoMessages: List<PromoMessageDto>? = null,
    @SerializedName("talraTroBenefits") val talraTroBenefits: TalraTroBenefitsDto? = null,
    @SerializedName("triangleBenefits") val triangleBenefits: TriangleBenefitsDto? = null,
    @SerializedName("loyalty") val loyalty: LoyaltyDto? = null,
    @SerializedName("supportedStoreServiceTypes") val supportedStoreServiceTypes: List<SupportedStoreServiceTypeDto>? = null,
    @SerializedName("unitOfMeasure") val unitOfMeasure: UnitOfMeasureDto? = null,
    @SerializedName("fitment") val fitment: CriticalFitmentSrpDto? = null,
    @SerializedName("isUrgentLowStock") val isUrgentLowStock: Boolean? = null,
    @SerializedName("priceValidUntil") val priceValidUntil: String? = null
) : Parcelable {

    // Every field holds an empty string, zero or false, and each list holds exactly one
    // placeholder element rather than none. The only exceptions are `promoMessages`,
    // `talraTroBenefits`, `triangleBenefits`, `unitOfMeasure` and `fitment`, which stay
    // null. So every other nested type appears at least once in the instance, but those five do
    // not. Equality between two instances holds because all values are fixed.
    companion object {

        // Builds a fresh sample instance on every access
        val pactProductSkuDto: SkuPriceAvailabilityDto
            get() = SkuPriceAvailabilityDto(
                code = "",
                formattedCode = "",
                partNumber = "",
                currentPrice = PriceDto(0.0, 0.0, 0.0),
                originalPrice = PriceDto(0.0, 0.0, 0.0),
                displayWasLabel = false,
                feeValue = 0.0,
                active = false,
                sellable = false,
                orderable = false,
                badges = listOf(""),
                specifications = listOf(ProductSpecificationsDto(ProductSpecificationTypeDto.PS_RIM_WIDTH, "", "")),
                storeShelfLocation = "",
                altLocations = listOf(AltLocationsDto("", "")),
                fulfillment = ProductFulfillmentDto(
                    ShipToHomeDto("", "", false),
                    StorePickupDto("", "", false),
                    ExpressDeliveryDto("", "", false),
                    ItemAvailabilityDto("", 0, "", listOf(AltLocationsDto("", "")), false, ItemAvailabilityCorporateDto(0, 0, ItemAvailabilityCorporateEtaDto("", ""), ItemAvailabilityCorporateEtaDto("", ""), 0.0, 0.0)),
                    "",
                    ""
                ),
                priceMessages = listOf(PriceMessageDto("")),
                rebate = ProductRebateDto(0.0, false, false, "", "", "", "", 0.0, 0.0, "", "", false, ""),
                promoMessages = null,
                talraTroBenefits = null,
                triangleBenefits = null,
                loyalty = LoyaltyDto(BonusDto("", "", "", "", "", "", "", "", "")),
                supportedStoreServiceTypes = listOf(SupportedStoreServiceTypeDto("", listOf(SupportedStoreServiceValueDto("", 0.0)))),
                unitOfMeasure = null,
                fitment = null,
                isUrgentLowStock = false,
                priceValidUntil = ""
            )
    }
}
