/*
 * Describes one catalog product as received from a JSON API. Gson fills each property from the key
 * named in its SerializedName annotation, so a property name may differ from its key: type maps to
 * productType, productType to productFamilyListProductType, and pdpUrl to url. Only code is
 * non-nullable, so callers must handle any other value being absent. Three computed flags classify
 * the product from productWheelType and fitmentTypeCode. The companion object builds an instance
 * whose nested values are mostly empty strings, zeros or false flags.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable
import ca.renlerix.retail.ecom.domain.core.entity.product.AltLocationsDto
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor properties only. The
 * computed flags below are therefore not written to the parcel and are recomputed from
 * productWheelType and fitmentTypeCode after unparceling. Every nested DTO type must be one that
 * Parcelize can write for this class to compile.
 */
@Parcelize
data class ProductDto(
    @SerializedName("code")
    val code: String,
    @SerializedName("formattedCode")
    val formattedCode: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("skus")
    val skus: List<ProductSkuDto>? = null,
    @SerializedName("options")
    val options: List<ProductOptionDto>? = null,
    @SerializedName("breadcrumbList")
    val breadcrumbList: List<BreadcrumbDto>? = null,
    @SerializedName("images")
    val images: List<HybrisMediaDto>? = null,
    @SerializedName("brand")
    val brand: BrandDto? = null,
    @SerializedName("rating")
    val rating: Double? = null,
    @SerializedName("ratingsCount")
    val ratingsCount: Int? = null,
    @SerializedName("originalPrice")
    val originalPrice: PriceDto? = null,
    @SerializedName("currentPrice")
    val currentPrice: PriceDto? = null,
    @SerializedName("displayWasLabel")
    val displayWasLabel: Boolean? = null,
    @SerializedName("priceMessage")
    val priceMessages: List<PriceMessageDto>? = null,
    @SerializedName("installationEligible")
    val installationEligible: Boolean? = null,
    @SerializedName("sellable")
    val sellable: Boolean? = null,
    @SerializedName("corporateStatus")
    val corporateStatus: String? = null,
    @SerializedName("shortDescription")
    val shortDescription: String? = null,
    @SerializedName("longDescription")
    val longDescription: String? = null,
    @SerializedName("featureBullets")
    val featureBullets: List<FeatureDto>? = null,
    @SerializedName("warrantyMessage")
    val warrantyMessage: String? = null,
    @SerializedName("productManualLink")
    val productManualLink: List<ManualLinkDto>? = null,
    @SerializedName("specifications")
    val specifications: List<SpecificationDto>? = null,
    @SerializedName("type")
    val productType: String? = null,
    @SerializedName("roadRating")
    val roadRating: RoadRatingDto? = null,
    @SerializedName("iumapp")
    val iumapp: Boolean? = null,
    @SerializedName("homeService")
    val homeService: Boolean? = null,
    @SerializedName("rebate")
    val rebate: ProductRebateDto? = null,
    @SerializedName("badges")
    val badges: List<String>? = null,
    @SerializedName("videoList")
    val videoList: List<VideoDto?>? = null,
    @SerializedName("pdpUrl")
    val url: String? = null,
    @SerializedName("partNumber")
    val partNumber: String? = null,
    @SerializedName("merchCategories")
    val merchCategories: List<String>? = null,
    @SerializedName("fitmentTypeCode")
    val fitmentTypeCode: FitmentTypeCodeDto? = null,
    @SerializedName("productWheelType")
    val productWheelType: ProductWheelTypeDto? = null,
    @SerializedName("feeMessages")
    val feeMessages: List<FeeMessageDto>? = null,
    @SerializedName("repairOrderRequired")
    val repairOrderRequired: Boolean? = false,
    @SerializedName("restrictionMessage")
    val restrictionMessage: String? = null,
    @SerializedName("fulfillment")
    val fulfillment: ProductFulfillmentDto? = null,
    @SerializedName("lowStockThreshold")
    val lowStockThreshold: Int? = null,
    @SerializedName("limited")
    val isLimited: Boolean? = null,
    @SerializedName("talraTroBenefits")
    val talraTroBenefits: TalraTroBenefitsDto? = null,
    @SerializedName("triangleBenefits")
    val triangleBenefits: TriangleBenefitsDto? = null,
    @SerializedName("maxPurchasableQty")
    val maxPurchasableQty: Int? = null,
    @SerializedName("heliumInflationAddToCartEnabled")
    val heliumInflationAddToCartEnabled: Boolean? = null,
    @SerializedName("productType")
    val productFamilyListProductType: String? = null
) : Parcelable {

    // True only when there is no wheel type and a fitment code is present that is not universal
    // fit. The comparison uses the code string, so any FitmentTypeCodeDto carrying the same code
    // as UNIVERSAL_FIT also counts as universal. A product with TIRE gives false whatever its
    // fitment, and so does one with neither a wheel type nor a fitment code.
    val isAutoPart: Boolean
        get() = productWheelType == null && fitmentTypeCode != null && fitmentTypeCode.code != FitmentTypeCodeDto.UNIVERSAL_FIT.code
    // Both TIRE and WINTER_TIRE count as tires, and a null wheel type gives false. Since
    // productWheelType holds a single value, isTire and isWheel are never both true, and either
    // one being true forces isAutoPart to false.
    val isTire: Boolean
        get() = productWheelType != null && (productWheelType == ProductWheelTypeDto.TIRE || productWheelType == ProductWheelTypeDto.WINTER_TIRE)
    // Only WHEEL matches, so a WINTER_TIRE product is a tire but not a wheel.
    val isWheel: Boolean
        get() = productWheelType != null && productWheelType == ProductWheelTypeDto.WHEEL

    // The companion holds no state. getPactProductDto builds a fresh instance with new nested
    // lists on every call, so a caller changing one result does not affect later ones.
    companion object {
        /** Builds a product filled with empty strings, zeros and false flags. */
        fun getPactProductDto(): ProductDto {
            // Arguments are positional, so adding or reordering a constructor field shifts every
            // later value. Title stays null, and the fields after talraTroBenefits keep
            // their null defaults. With WHEEL and UNIVERSAL_FIT, this product gives isWheel true
            // and both isTire and isAutoPart false.
            return ProductDto("", "", "", null, listOf(ProductSkuDto.pactProductSkuDto),
                listOf(ProductOptionDto("", "", listOf(ProductOptionValueDto("", "", listOf(""),
                    listOf(HybrisMediaDto("", "", "", "")))), listOf(HybrisMediaDto("", "", "", "")))),
                listOf(BreadcrumbDto("", "", "")), listOf(HybrisMediaDto("", "", "", "")),
                BrandDto("", ""), 0.0, 0, PriceDto(0.0, 0.0, 0.0),
                PriceDto(0.0, 0.0, 0.0), false, listOf(PriceMessageDto("")), false, false, "", "", "",
                listOf(FeatureDto("")), "", listOf(ManualLinkDto("", "")),
                listOf(SpecificationDto("", "", "")), "", RoadRatingDto(0.0), false, false,
                ProductRebateDto(0.0, false, false, "", "", "", "", 0.0, 0.0, "", "", false, ""), listOf(""),
                listOf(VideoDto("", "", "", "", "")), "", "", listOf(""),
                FitmentTypeCodeDto.UNIVERSAL_FIT, ProductWheelTypeDto.WHEEL,
                listOf(FeeMessageDto("", "", "", "", 0.0)), false, "",
                ProductFulfillmentDto(ShipToHomeDto("", "", false),
                    StorePickupDto("", "", false), ExpressDeliveryDto("", "", false),
                    ItemAvailabilityDto("", 0, "", listOf(AltLocationsDto("", "")),
                        false, ItemAvailabilityCorporateDto(0, 0,
                            ItemAvailabilityCorporateEtaDto("", ""), ItemAvailabilityCorporateEtaDto("", ""), 0.0, 0.0)), "", ""),
                0, false, TalraTroBenefitsDto(false, 0.08, 0.04))
        }

    }
}
