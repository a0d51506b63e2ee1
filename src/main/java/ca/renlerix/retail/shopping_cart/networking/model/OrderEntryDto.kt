/*
 * Holds one cart entry as Gson parses it from a JSON response. Each constructor property is bound
 * to the JSON key held in a companion constant, and the class is Parcelable so an entry can travel
 * in a Bundle or Intent. Parcelize writes and reads the same constructor properties in declaration
 * order. This is a plain class rather than a data class, so equality, hashing and the string form
 * are written by hand, and each one walks all 32 constructor properties in the same order. Only
 * six properties are public; the rest cannot be read from outside this class.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcelable

import ca.renlerix.retail.ecom.data.core.model.BrandDto
import ca.renlerix.retail.ecom.data.core.model.FeeMessageDto
import ca.renlerix.retail.ecom.data.core.model.HybrisMediaDto
import ca.renlerix.retail.ecom.data.core.model.PriceDto
import ca.renlerix.retail.ecom.data.core.model.ProductCartFulfillmentDto
import ca.renlerix.retail.ecom.data.core.model.ProductWheelTypeDto
import ca.renlerix.retail.ecom.data.core.model.PromoMessageDto
import ca.renlerix.retail.ecom.data.core.model.SpecificationDto
import ca.renlerix.retail.ecom.data.core.model.VehicleInfoDto

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the primary constructor alone, so every nested type here
 * must itself be parcelable or a type Parcelize supports, or the build fails. Adding a property
 * means adding a key constant, an equals check, a hashCode step and a toString entry; without them
 * the hand-written members ignore it.
 */
@Parcelize
class OrderEntryDto(
    @SerializedName(CODE)
    private val code: String,
    @SerializedName(NAME)
    private val productName: String?,
    @SerializedName(BRAND)
    private val brand: BrandDto,
    @SerializedName(CURRENT_PRICE)
    private val currentPrice: PriceDto,
    @SerializedName(TOTAL_PRICE)
    private val totalPrice: PriceDto,
    @SerializedName(ORIGINAL_PRICE)
    private val originalPrice: PriceDto?,
    @SerializedName(DISCOUNT)
    private val discount: PriceDto?,
    @SerializedName(DISPLAY_WAS_LABEL)
    private val displayWasLabel: Boolean?,
    @SerializedName(QUANTITY)
    private val quantity: Int,
    @SerializedName(IMAGES)
    private val images: List<HybrisMediaDto>?,
    @SerializedName(ENTRY_NUMBER)
    private val entryNumber: Int,
    @SerializedName(CART_ENTRY_REFERENCE)
    private val cartEntryReference: String?,
    @SerializedName(FULFILLMENT)
    val fulfillment: ProductCartFulfillmentDto,
    @SerializedName(SPECIFICATIONS)
    private val specifications: List<SpecificationDto>?,
    @SerializedName(IS_BULK)
    val isBulk: Boolean,
    @SerializedName(IS_SELLABLE)
    val sellable: Boolean,
    @SerializedName(IS_REUSABLE_BAG)
    val isReusableBag: Boolean?,
    @SerializedName(PACKAGE_ID)
    val packageId: String?,
    @SerializedName(IS_PACKAGED_ITEM)
    private val packagedItem: Boolean?,
    @SerializedName(VEHICLE_OBJECT)
    private val vehicleInformation: VehicleInfoDto?,
    @SerializedName(MERCH_CATEGORY_OBJECT)
    private val merchCategories: List<String>?,
    @SerializedName(PRODUCT_WHEEL_TYPE)
    val productWheelType: ProductWheelTypeDto?,
    @SerializedName(OPTIONS)
    private val options: List<OrderEntryOptionDto>?,
    @SerializedName(FEE_MESSAGES)
    private val feeMessages: List<FeeMessageDto>?,
    @SerializedName(BASE_PRODUCT)
    private val baseProduct: String?,
    @SerializedName(PROMO_MESSAGES)
    private val promoMessages: List<PromoMessageDto>?,
    @SerializedName(APPLIED_PROMOS)
    private val appliedPromoMessages: List<PromoMessageDto>?,
    @SerializedName(ESTIMATED_DELIVERY_DATE)
    private val estimatedDeliveryDate: EstimatedDeliveryDateDto?,
    @SerializedName(MAX_PURCHASABLE_QUANTITY)
    private val maxPurchaseQty: Int?,
    @SerializedName(BADGES)
    private val badges: List<String>?,
    @SerializedName(ENTRY_GROUP_NUMBERS)
    private val entryGroupNumbers: List<Int?>?,
    @SerializedName(SELECTED_STORE_SERVICES)
    private val selectedStoreServices: List<SelectedStoreServiceDto?>?
) : Parcelable {
    // The keys are const val because annotation arguments such as SerializedName must be
    // compile-time constants, and they are private, so no other code can reuse them.
    companion object {
        private const val CODE = "code"
        private const val NAME = "name"
        private const val BRAND = "brand"
        private const val CURRENT_PRICE = "currentPrice"
        private const val TOTAL_PRICE = "totalPrice"
        private const val ORIGINAL_PRICE = "originalPrice"
        private const val DISCOUNT = "discount"
        private const val DISPLAY_WAS_LABEL = "displayWasLabel"
        private const val QUANTITY = "quantity"
        private const val IMAGES = "images"
        private const val ENTRY_NUMBER = "entryNumber"
        private const val CART_ENTRY_REFERENCE = "cartEntryReference"
        private const val FULFILLMENT = "fulfillment"
        private const val SPECIFICATIONS = "specifications"
        private const val IS_BULK = "isBulk"
        /**
         * Gson matches the string value, not the constant name. IS_SELLABLE maps to "sellable",
         * VEHICLE_OBJECT to "vehicleInformation" and MERCH_CATEGORY_OBJECT to "merchCategories".
         * NAME ("name") fills the property productName.
         */
        private const val IS_SELLABLE = "sellable"
        private const val IS_REUSABLE_BAG = "isReusableBag"
        private const val PACKAGE_ID = "packageId"
        private const val IS_PACKAGED_ITEM = "packagedItem"
        private const val VEHICLE_OBJECT = "vehicleInformation"
        private const val MERCH_CATEGORY_OBJECT = "merchCategories"
        private const val PRODUCT_WHEEL_TYPE = "productWheelType"
        private const val OPTIONS = "options"
        private const val FEE_MESSAGES = "feeMessages"
        private const val BASE_PRODUCT = "baseProduct"
        private const val PROMO_MESSAGES = "promoMessages"
        private const val APPLIED_PROMOS = "appliedPromoMessages"
        private const val ESTIMATED_DELIVERY_DATE = "estimatedDeliveryDate"
        /**
         * The wire key is "maxPurchaseQty", but toString labels this value maxPurchasableQty, so
         * search logs by that label.
         */
        private const val MAX_PURCHASABLE_QUANTITY = "maxPurchaseQty"
        private const val BADGES = "badges"
        private const val ENTRY_GROUP_NUMBERS = "entryGroupNumbers"
        private const val SELECTED_STORE_SERVICES = "selectedStoreServices"
    }

    // Two entries are equal only when all 32 properties are equal, and the first mismatch returns
    // false without checking the rest. Nullable fields compare with Kotlin's ==, so two nulls
    // match, but a null list and an empty list do not.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check rejects null and foreign types. Since the class is not open, no subclass
        // can make the comparison asymmetric.
        if (other !is OrderEntryDto) return false

        if (code != other.code) return false
        if (productName != other.productName) return false
        if (brand != other.brand) return false
        if (currentPrice != other.currentPrice) return false
        if (totalPrice != other.totalPrice) return false
        if (originalPrice != other.originalPrice) return false
        if (discount != other.discount) return false
        if (displayWasLabel != other.displayWasLabel) return false
        if (quantity != other.quantity) return false
        // List properties compare element by element in order through List.equals and each
        // element's own equals, so the same images in another order make the entries unequal.
        if (images != other.images) return false
        if (entryNumber != other.entryNumber) return false
        if (cartEntryReference != other.cartEntryReference) return false
        if (fulfillment != other.fulfillment) return false
        if (specifications != other.specifications) return false
        if (isBulk != other.isBulk) return false
        if (sellable != other.sellable) return false
        if (isReusableBag != other.isReusableBag) return false
        if (packageId != other.packageId) return false
        if (packagedItem != other.packagedItem) return false
        if (vehicleInformation != other.vehicleInformation) return false
        if (merchCategories != other.merchCategories) return false
        if (productWheelType != other.productWheelType) return false
        if (options != other.options) return false
        if (feeMessages != other.feeMessages) return false
        if (baseProduct != other.baseProduct) return false
        if (promoMessages != other.promoMessages) return false
        if (appliedPromoMessages != other.appliedPromoMessages) return false
        if (estimatedDeliveryDate != other.estimatedDeliveryDate) return false
        if (maxPurchaseQty != other.maxPurchaseQty) return false
        if (badges != other.badges) return false
        if (entryGroupNumbers != other.entryGroupNumbers) return false
        // entryGroupNumbers and selectedStoreServices may hold null elements, and List.equals
        // counts two nulls at the same index as equal.
        if (selectedStoreServices != other.selectedStoreServices) return false

        return true
    }

    // Each property is folded into the result with the multiply-by-31 step, in the same order and
    // over the same fields as equals, so equal entries always hash the same. Int arithmetic wraps
    // on overflow without error.
    override fun hashCode(): Int {
        // code is non-null in its type, so its hash seeds the result directly. If code hashes to 5
        // and productName is null, the next line gives 31 * 5 + 0 = 155.
        var result = code.hashCode()
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + brand.hashCode()
        result = 31 * result + currentPrice.hashCode()
        result = 31 * result + totalPrice.hashCode()
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (displayWasLabel?.hashCode() ?: 0)
        // An Int's hash is its own value, so quantity 2 adds 2 after the multiply.
        result = 31 * result + quantity
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + entryNumber
        result = 31 * result + (cartEntryReference?.hashCode() ?: 0)
        result = 31 * result + fulfillment.hashCode()
        result = 31 * result + (specifications?.hashCode() ?: 0)
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so isBulk still changes
        // the result. A nullable Boolean that is null adds 0.
        result = 31 * result + isBulk.hashCode()
        result = 31 * result + sellable.hashCode()
        result = 31 * result + (isReusableBag?.hashCode() ?: 0)
        result = 31 * result + (packageId?.hashCode() ?: 0)
        result = 31 * result + (packagedItem?.hashCode() ?: 0)
        result = 31 * result + (vehicleInformation?.hashCode() ?: 0)
        result = 31 * result + (merchCategories?.hashCode() ?: 0)
        result = 31 * result + (productWheelType?.hashCode() ?: 0)
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + (feeMessages?.hashCode() ?: 0)
        result = 31 * result + (baseProduct?.hashCode() ?: 0)
        result = 31 * result + (promoMessages?.hashCode() ?: 0)
        result = 31 * result + (appliedPromoMessages?.hashCode() ?: 0)
        result = 31 * result + (estimatedDeliveryDate?.hashCode() ?: 0)
        result = 31 * result + (maxPurchaseQty?.hashCode() ?: 0)
        result = 31 * result + (badges?.hashCode() ?: 0)
        result = 31 * result + (entryGroupNumbers?.hashCode() ?: 0)
        result = 31 * result + (selectedStoreServices?.hashCode() ?: 0)
        return result
    }

    // Some labels here differ from the property names and JSON keys: sellable prints as
    // isSellable, vehicleInformation as vehicleInfo, options as productOptions and maxPurchaseQty
    // as maxPurchasableQty. Nested values print through their own toString.
    override fun toString(): String {
        return "OrderEntryDto(code=$code, name=$productName, brand=$brand, currentPrice=$currentPrice, totalPrice=$totalPrice, originalPrice=$originalPrice, discount=$discount, displayWasLabel=$displayWasLabel, quantity=$quantity, images=$images, entryNumber=$entryNumber, cartEntryReference=$cartEntryReference, fulfillment=$fulfillment, specifications=$specifications, isBulk=$isBulk, isSellable=$sellable, isReusableBag=$isReusableBag, packageId=$packageId, packagedItem=$packagedItem, vehicleInfo=$vehicleInformation, merchCategories=$merchCategories, productWheelType=$productWheelType, productOptions=$options, feeMessages=$feeMessages, baseProduct=$baseProduct, promoMessages=$promoMessages, appliedPromoMessages=$appliedPromoMessages, estimatedDeliveryDate=$estimatedDeliveryDate, maxPurchasableQty=$maxPurchaseQty, badges=$badges, entryGroupNumbers=$entryGroupNumbers, selectedStoreServices=$selectedStoreServices)"
    }
}
