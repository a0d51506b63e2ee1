/*
 * Holds one product line of an order as Gson reads it from JSON, with each property bound to its
 * JSON key by @SerializedName. Gson fills the constructor properties in this class. The Parcelable
 * support then lets the whole entry, nested DTOs included, travel between Android components.
 * Nearly every reference field is nullable, so callers must handle absent keys. If the Gson
 * instance excludes fields without @Expose, only fulfillment is read.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcelable
import ca.renlerix.retail.ecom.data.core.model.BrandDto
import ca.renlerix.retail.ecom.data.core.model.FeeMessageDto
import ca.renlerix.retail.ecom.data.core.model.ImageDto
import ca.renlerix.retail.ecom.data.core.model.PriceDto
import ca.renlerix.retail.ecom.data.core.model.PromoMessageDto
import ca.renlerix.retail.ecom.data.core.model.VehicleInfoDto
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to the parcel, the private options list included, so
 * each nested DTO type must itself be parcelable. Gson builds this class without running the
 * constructor, so a missing quantity or entryNumber reads as 0 and a missing cancellable reads as
 * false.
 */
@Parcelize
data class OrderProductDto(

    @SerializedName("quantity")
    val quantity: Int,

    @SerializedName("images")
    val images: List<ImageDto>?,

    @SerializedName("totalPrice")
    val totalPrice: PriceDto?,

    @SerializedName("code")
    val code: String?,

    @SerializedName("currentPrice")
    val currentPrice: PriceDto?,

    @SerializedName("cancellable")
    val cancellable: Boolean,

    @SerializedName("name")
    val name: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("entryNumber")
    val entryNumber: Int,

    @SerializedName("feeMessages")
    val feeMessages: List<FeeMessageDto>?,

    @SerializedName("packageId")
    val packageId: String?,

    @SerializedName("productType")
    val productType: String?,

    @SerializedName("productWheelType")
    val productWheelType: String?,

    @SerializedName("partSelectors")
    val partSelectors: List<VehicleInfoDto>?,

    @Expose
    @SerializedName("fulfillment")
    val fulfillment: FulfillmentDto?,

    @SerializedName("options")
    private val options: List<OrderEntryOptionDto>?,

    @SerializedName("vehicleInformation")
    val vehicleInfo: VehicleInfoDto?,

    @SerializedName("merchCategories")
    val merchCategories: List<String>?,

    @SerializedName("brand")
    val brand: BrandDto?,

    @SerializedName("appliedPromoMessages")
    val appliedPromoMessages: List<PromoMessageDto>?,

    @SerializedName("balloonEntryType")
    val balloonEntryType: String?,

    @SerializedName("badges")
    val badges: List<String>?,

    @SerializedName("eddMin")
    val eddMin: String?,

    @SerializedName("eddMax")
    val eddMax: String?,

) : Parcelable
