/*
 * Holds one catalogue product's details as an immutable value that can be compared, hashed, logged
 * and passed through an Android Parcel. equals, hashCode and toString are written out by hand over
 * the constructor properties, so a new property has to be added to each of them. Parcelling is a
 * matched pair: writeToParcel emits the fields in a fixed sequence, and CREATOR.createFromParcel
 * must consume them in exactly that sequence. Within that stream, lists are prefixed by their
 * size, nullable values are prefixed by a 0/1 presence flag, and enums are carried by constant
 * name.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import fitment.FitmentTypeCode
import fitment.WheelType

import android.os.Parcel
import android.os.Parcelable

import ca.renlerix.retail.ecom.domain.badges.entity.BadgeConfiguration
import ca.renlerix.retail.ecom.domain.core.entity.FeeData
import ca.renlerix.retail.ecom.domain.core.entity.PriceData

/**
 * Product entity class representing the data model for product
 */
data class Product(
    val code: String,
    val formattedCode: String,
    val name: String,
    val rating: Float,
    val ratingsCount: Int,
    val reviewsCount: Int,
    val brand: Brand,
    val skus: ArrayList<ProductSku>,
    val features: List<String>,
    val options: ArrayList<ProductOption>,
    val breadcrumbList: ArrayList<Breadcrumb>,
    val images: ArrayList<HybrisMedia>,
    val priceData: PriceData,
    val warrantyInfo: String?,
    val categories: ArrayList<ProductCategory>,
    val sellable: Boolean,
    val isClearance: Boolean,
    val isRepairOrderRequired: Boolean?,
    val corporateStatus: String,
    val shortDescription: String,
    val longDescription: String,
    val featureBullets: List<String>,
    val warrantyMessage: String,
    val productManualLink: ArrayList<ManualLink>,
    val specifications: ArrayList<Specification>,
    val productType: String,
    val iumapp: Boolean,
    val homeService: Boolean,
    val productBadges: ArrayList<BadgeConfiguration>,
    val videoList: ArrayList<Video>,
    val url: String,
    val partNumber: String,
    val merchCategories: List<String>,
    val productWheelType: WheelType?,
    val feeMessages: ArrayList<FeeData>,
    val repairOrderRequired: Boolean,
    val restrictionMessage: String?,
    val fulfillment: ProductFulfillment?,
    val lowStockThreshold: Int?,
    val isLimited: Boolean,
    val triangleBenefits: TriangleBenefits?,
    val talraTroBenefits: TalraTroBenefits?,
    val quantityLimitation: Int?,
    val isTire: Boolean,
    val isWheel: Boolean,
    val isAutoPart: Boolean,
    val rebate: ProductRebate?,
    val roadRating: Double?,
    val isInstallationEligible: Boolean?,
    val fitmentTypeCode: FitmentTypeCode?,
    val heliumInflationAddToCartEnabled: Boolean?,
    val productFamilyListProductType: String?,
) : Parcelable {
    // Returns 0, so this object reports no special contents flags to the Parcel framework.
    override fun describeContents(): Int {
        return 0
    }

    // Compares every constructor property, field by field, and short-circuits on the first
    // mismatch. It must stay in step with hashCode: any property added here also has to be mixed
    // into the hash, or equal products could hash differently.
    override fun equals(other: Any?): Boolean {
        // The same instance is equal to itself without checking fields.
        if (this === other) return true
        // The type check also covers null, because `null is Product` is false. Collections are
        // compared with their own equals, so two lists are equal only when they hold equal
        // elements in the same order. rating uses compareTo rather than ==, so two NaN ratings
        // count as equal, which matches the bit-based Float hashCode below.
        return other is Product &&
            code == other.code &&
            formattedCode == other.formattedCode &&
            name == other.name &&
            rating.compareTo(other.rating) == 0 &&
            ratingsCount == other.ratingsCount &&
            reviewsCount == other.reviewsCount &&
            brand == other.brand &&
            skus == other.skus &&
            features == other.features &&
            options == other.options &&
            breadcrumbList == other.breadcrumbList &&
            images == other.images &&
            priceData == other.priceData &&
            warrantyInfo == other.warrantyInfo &&
            categories == other.categories &&
            sellable == other.sellable &&
            isClearance == other.isClearance &&
            isRepairOrderRequired == other.isRepairOrderRequired &&
            corporateStatus == other.corporateStatus &&
            shortDescription == other.shortDescription &&
            longDescription == other.longDescription &&
            featureBullets == other.featureBullets &&
            warrantyMessage == other.warrantyMessage &&
            productManualLink == other.productManualLink &&
            specifications == other.specifications &&
            productType == other.productType &&
            iumapp == other.iumapp &&
            homeService == other.homeService &&
            productBadges == other.productBadges &&
            videoList == other.videoList &&
            url == other.url &&
            partNumber == other.partNumber &&
            merchCategories == other.merchCategories &&
            productWheelType == other.productWheelType &&
            feeMessages == other.feeMessages &&
            repairOrderRequired == other.repairOrderRequired &&
            restrictionMessage == other.restrictionMessage &&
            fulfillment == other.fulfillment &&
            lowStockThreshold == other.lowStockThreshold &&
            isLimited == other.isLimited &&
            triangleBenefits == other.triangleBenefits &&
            talraTroBenefits == other.talraTroBenefits &&
            quantityLimitation == other.quantityLimitation &&
            isTire == other.isTire &&
            isWheel == other.isWheel &&
            isAutoPart == other.isAutoPart &&
            rebate == other.rebate &&
            roadRating == other.roadRating &&
            isInstallationEligible == other.isInstallationEligible &&
            fitmentTypeCode == other.fitmentTypeCode &&
            heliumInflationAddToCartEnabled == other.heliumInflationAddToCartEnabled &&
            productFamilyListProductType == other.productFamilyListProductType
    }

    // Builds the hash by repeatedly multiplying the running total by 31 and adding the next
    // property's hash, in declaration order. For example, after code hashes to 10 and
    // formattedCode to 2, the result is 31*10+2 = 312, and name's hash is then added to 31*312.
    // Integer overflow simply wraps around, which is harmless for a hash.
    override fun hashCode(): Int {
        // The first property seeds the result directly instead of being multiplied in.
        var result = code.hashCode()
        result = 31 * result + formattedCode.hashCode()
        result = 31 * result + name.hashCode()
        // Float.hashCode is based on the float's bits, so it agrees with the compareTo-based
        // rating check in equals.
        result = 31 * result + rating.hashCode()
        result = 31 * result + ratingsCount.hashCode()
        // An Int's hash is the value itself, so adding reviewsCount directly gives the same result
        // as calling hashCode on it.
        result = 31 * result + (reviewsCount)
        result = 31 * result + brand.hashCode()
        result = 31 * result + skus.hashCode()
        result = 31 * result + features.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + breadcrumbList.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + priceData.hashCode()
        // Each nullable property contributes 0 when null, so null and a present value normally
        // hash differently while two nulls hash the same.
        result = 31 * result + (warrantyInfo?.hashCode() ?: 0)
        result = 31 * result + categories.hashCode()
        result = 31 * result + sellable.hashCode()
        result = 31 * result + isClearance.hashCode()
        result = 31 * result + (isRepairOrderRequired?.hashCode() ?: 0)
        result = 31 * result + corporateStatus.hashCode()
        result = 31 * result + shortDescription.hashCode()
        result = 31 * result + longDescription.hashCode()
        result = 31 * result + featureBullets.hashCode()
        result = 31 * result + warrantyMessage.hashCode()
        result = 31 * result + productManualLink.hashCode()
        result = 31 * result + specifications.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + iumapp.hashCode()
        result = 31 * result + homeService.hashCode()
        result = 31 * result + productBadges.hashCode()
        result = 31 * result + videoList.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + partNumber.hashCode()
        result = 31 * result + merchCategories.hashCode()
        result = 31 * result + (productWheelType?.hashCode() ?: 0)
        result = 31 * result + feeMessages.hashCode()
        result = 31 * result + repairOrderRequired.hashCode()
        result = 31 * result + (restrictionMessage?.hashCode() ?: 0)
        result = 31 * result + (fulfillment?.hashCode() ?: 0)
        result = 31 * result + (lowStockThreshold?.hashCode() ?: 0)
        result = 31 * result + isLimited.hashCode()
        result = 31 * result + (triangleBenefits?.hashCode() ?: 0)
        result = 31 * result + (talraTroBenefits?.hashCode() ?: 0)
        result = 31 * result + (quantityLimitation?.hashCode() ?: 0)
        result = 31 * result + isTire.hashCode()
        result = 31 * result + isWheel.hashCode()
        result = 31 * result + isAutoPart.hashCode()
        result = 31 * result + (rebate?.hashCode() ?: 0)
        result = 31 * result + (roadRating?.hashCode() ?: 0)
        result = 31 * result + (isInstallationEligible?.hashCode() ?: 0)
        result = 31 * result + (fitmentTypeCode?.hashCode() ?: 0)
        result = 31 * result + (heliumInflationAddToCartEnabled?.hashCode() ?: 0)
        result = 31 * result + (productFamilyListProductType?.hashCode() ?: 0)
        // Every property compared in equals has been mixed in by this point, which keeps equal
        // products hashing equally.
        return result
    }

    // Renders each constructor property as name=value in declaration order. Nested objects and
    // lists appear through their own toString, so the output can be very long when descriptions or
    // lists are large.
    override fun toString(): String {
        return "Product(code=$code, formattedCode=$formattedCode, name=$name, rating=$rating, ratingsCount=$ratingsCount, reviewsCount=$reviewsCount, brand=$brand, skus=$skus, features=$features, options=$options, breadcrumbList=$breadcrumbList, images=$images, priceData=$priceData, warrantyInfo=$warrantyInfo, categories=$categories, sellable=$sellable, isClearance=$isClearance, isRepairOrderRequired=$isRepairOrderRequired, corporateStatus=$corporateStatus, shortDescription=$shortDescription, longDescription=$longDescription, featureBullets=$featureBullets, warrantyMessage=$warrantyMessage, productManualLink=$productManualLink, specifications=$specifications, productType=$productType, iumapp=$iumapp, homeService=$homeService, productBadges=$productBadges, videoList=$videoList, url=$url, partNumber=$partNumber, merchCategories=$merchCategories, productWheelType=$productWheelType, feeMessages=$feeMessages, repairOrderRequired=$repairOrderRequired, restrictionMessage=$restrictionMessage, fulfillment=$fulfillment, lowStockThreshold=$lowStockThreshold, isLimited=$isLimited, triangleBenefits=$triangleBenefits, talraTroBenefits=$talraTroBenefits, quantityLimitation=$quantityLimitation, isTire=$isTire, isWheel=$isWheel, isAutoPart=$isAutoPart, rebate=$rebate, roadRating=$roadRating, isInstallationEligible=$isInstallationEligible, fitmentTypeCode=$fitmentTypeCode, heliumInflationAddToCartEnabled=$heliumInflationAddToCartEnabled, productFamilyListProductType=$productFamilyListProductType)"
    }

    // Writes the fields in the exact order that createFromParcel reads them, and neither side
    // stores field names. Inserting, removing or reordering a write without mirroring it in
    // CREATOR shifts every later read and corrupts the rebuilt Product. The flags value is passed
    // unchanged to each nested writeToParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(formattedCode)
        dest.writeString(name)
        dest.writeFloat(rating)
        dest.writeInt(ratingsCount)
        dest.writeInt(reviewsCount)
        // brand is non-null, so its fields are written inline with no presence flag, and
        // Brand.CREATOR reads them back at the same position.
        brand.writeToParcel(dest, flags)
        // Each object list is written as its element count followed by each element. The reader
        // uses the count to know how many nested objects to rebuild; an empty list writes just 0.
        dest.writeInt(skus.size)
        val skusIterator = skus.iterator()
        while (skusIterator.hasNext()) {
            skusIterator.next().writeToParcel(dest, flags)
        }
        // Plain string lists go through writeStringList, which createStringArrayList reads back on
        // the other side.
        dest.writeStringList(features)
        dest.writeInt(options.size)
        // This iterator walks the options list, whatever its name suggests.
        val facetsIterator = options.iterator()
        while (facetsIterator.hasNext()) {
            facetsIterator.next().writeToParcel(dest, flags)
        }
        dest.writeInt(breadcrumbList.size)
        val breadcrumbListIterator = breadcrumbList.iterator()
        while (breadcrumbListIterator.hasNext()) {
            breadcrumbListIterator.next().writeToParcel(dest, flags)
        }
        dest.writeInt(images.size)
        val imagesIterator = images.iterator()
        while (imagesIterator.hasNext()) {
            imagesIterator.next().writeToParcel(dest, flags)
        }
        // priceData is written inline with no presence flag because it cannot be null.
        priceData.writeToParcel(dest, flags)
        // writeString accepts null, and readString returns it as null, so this nullable string
        // needs no separate presence flag.
        dest.writeString(warrantyInfo)
        dest.writeInt(categories.size)
        val categoriesIterator = categories.iterator()
        while (categoriesIterator.hasNext()) {
            categoriesIterator.next().writeToParcel(dest, flags)
        }
        // Booleans travel as ints, 1 for true and 0 for false. The reader treats any nonzero value
        // as true.
        dest.writeInt(if (sellable) 1 else 0)
        dest.writeInt(if (isClearance) 1 else 0)

        // The property is copied into a local so the null check smart-casts it. A nullable Boolean
        // takes one of three shapes: null writes [0], false writes [1, 0], and true writes [1, 1].
        val isRepairOrderRequired = isRepairOrderRequired
        if (isRepairOrderRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isRepairOrderRequired) 1 else 0)
        }

        dest.writeString(corporateStatus)
        dest.writeString(shortDescription)
        dest.writeString(longDescription)
        dest.writeStringList(featureBullets)
        dest.writeString(warrantyMessage)

        dest.writeInt(productManualLink.size)
        val productManualLinkIterator = productManualLink.iterator()
        while (productManualLinkIterator.hasNext()) {
            productManualLinkIterator.next().writeToParcel(dest, flags)
        }

        dest.writeInt(specifications.size)
        val specificationsIterator = specifications.iterator()
        while (specificationsIterator.hasNext()) {
            specificationsIterator.next().writeToParcel(dest, flags)
        }

        dest.writeString(productType)
        dest.writeInt(if (iumapp) 1 else 0)
        dest.writeInt(if (homeService) 1 else 0)

        dest.writeInt(productBadges.size)
        val productBadgesIterator = productBadges.iterator()
        while (productBadgesIterator.hasNext()) {
            productBadgesIterator.next().writeToParcel(dest, flags)
        }

        dest.writeInt(videoList.size)
        val videoListIterator = videoList.iterator()
        while (videoListIterator.hasNext()) {
            videoListIterator.next().writeToParcel(dest, flags)
        }

        dest.writeString(url)
        dest.writeString(partNumber)
        dest.writeStringList(merchCategories)

        // The wheel type is written as its enum constant name behind a presence flag. The reader
        // calls WheelType.valueOf on it, which throws if the name matches no constant, so the name
        // must exist on both sides.
        val productWheelType = productWheelType
        if (productWheelType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(productWheelType.name)
        }

        dest.writeInt(feeMessages.size)
        val feeMessagesIterator = feeMessages.iterator()
        while (feeMessagesIterator.hasNext()) {
            feeMessagesIterator.next().writeToParcel(dest, flags)
        }

        dest.writeInt(if (repairOrderRequired) 1 else 0)
        dest.writeString(restrictionMessage)
        // A null fulfillment writes only the 0 flag. Otherwise a 1 is written first and then the
        // nested object's own fields.
        if (fulfillment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fulfillment.writeToParcel(dest, flags)
        }

        // For example, a threshold of 5 writes [1, 5], while null writes only [0]. The reader
        // checks the first int before deciding whether to read a second one.
        val lowStockThreshold = lowStockThreshold
        if (lowStockThreshold == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lowStockThreshold)
        }

        dest.writeInt(if (isLimited) 1 else 0)

        // Both benefit objects use the same flag-then-object pattern, one after the other, and the
        // reader expects them in this order.
        val triangleBenefits = triangleBenefits
        if (triangleBenefits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            triangleBenefits.writeToParcel(dest, flags)
        }

        val talraTroBenefits = talraTroBenefits
        if (talraTroBenefits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            talraTroBenefits.writeToParcel(dest, flags)
        }

        // Same presence-flag pattern as lowStockThreshold: [1, n] when a limit is present, [0]
        // when it is null.
        val quantityLimitation = quantityLimitation
        if (quantityLimitation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantityLimitation)
        }

        dest.writeInt(if (isTire) 1 else 0)
        dest.writeInt(if (isWheel) 1 else 0)
        dest.writeInt(if (isAutoPart) 1 else 0)

        // The rebate is either absent (0) or a 1 followed by its own parcelled fields.
        if (rebate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rebate.writeToParcel(dest, flags)
        }

        // The road rating is written as a full double after its flag, so a value such as 4.5
        // writes [1, 4.5].
        val roadRating = roadRating
        if (roadRating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(roadRating)
        }

        val isInstallationEligible = isInstallationEligible
        if (isInstallationEligible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isInstallationEligible) 1 else 0)
        }

        // fitmentTypeCode is carried by constant name, like the wheel type, and
        // FitmentTypeCode.valueOf must recognise it when it is read back.
        val fitmentTypeCode = fitmentTypeCode
        if (fitmentTypeCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(fitmentTypeCode.name)
        }

        // Same three-shape encoding as isRepairOrderRequired: [0] for null, [1, 0] for false, and
        // [1, 1] for true.
        val heliumInflationAddToCartEnabled = heliumInflationAddToCartEnabled
        if (heliumInflationAddToCartEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (heliumInflationAddToCartEnabled) 1 else 0)
        }

        // The last field is a nullable string written directly, with writeString's own null
        // handling. It must stay last in the read sequence too.
        dest.writeString(productFamilyListProductType)
    }

    // Holds the CREATOR that the Parcel framework uses to rebuild Product instances.
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            // Reads the values back strictly in the sequence writeToParcel wrote them; Kotlin
            // evaluates the named arguments in the order they appear, which is what keeps the
            // reads aligned. Non-null strings and string lists are asserted with !!, so a missing
            // one throws. Each object list reads its count and then rebuilds that many elements
            // into a pre-sized ArrayList. Each nullable value reads its flag first and reads the
            // value only if the flag is nonzero; for example, reading [1, 0] gives false, while
            // reading [0] gives null and consumes nothing more.
            override fun createFromParcel(parcel: Parcel): Product {
                // Named arguments tie each read to its property, but the position of each argument
                // in this list still sets the read order and must mirror writeToParcel.
                return Product(
                    code = parcel.readString()!!,
                    formattedCode = parcel.readString()!!,
                    name = parcel.readString()!!,
                    rating = parcel.readFloat(),
                    ratingsCount = parcel.readInt(),
                    reviewsCount = parcel.readInt(),
                    brand = Brand.CREATOR.createFromParcel(parcel),
                    skus = parcel.readInt().let { size -> ArrayList<ProductSku>(size).apply { repeat(size) { add(ProductSku.CREATOR.createFromParcel(parcel)) } } },
                    features = parcel.createStringArrayList()!!,
                    options = parcel.readInt().let { size -> ArrayList<ProductOption>(size).apply { repeat(size) { add(ProductOption.CREATOR.createFromParcel(parcel)) } } },
                    breadcrumbList = parcel.readInt().let { size -> ArrayList<Breadcrumb>(size).apply { repeat(size) { add(Breadcrumb.CREATOR.createFromParcel(parcel)) } } },
                    images = parcel.readInt().let { size -> ArrayList<HybrisMedia>(size).apply { repeat(size) { add(HybrisMedia.CREATOR.createFromParcel(parcel)) } } },
                    priceData = PriceData.CREATOR.createFromParcel(parcel),
                    warrantyInfo = parcel.readString(),
                    categories = parcel.readInt().let { size -> ArrayList<ProductCategory>(size).apply { repeat(size) { add(ProductCategory.CREATOR.createFromParcel(parcel)) } } },
                    sellable = parcel.readInt() != 0,
                    isClearance = parcel.readInt() != 0,
                    isRepairOrderRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    corporateStatus = parcel.readString()!!,
                    shortDescription = parcel.readString()!!,
                    longDescription = parcel.readString()!!,
                    featureBullets = parcel.createStringArrayList()!!,
                    warrantyMessage = parcel.readString()!!,
                    productManualLink = parcel.readInt().let { size -> ArrayList<ManualLink>(size).apply { repeat(size) { add(ManualLink.CREATOR.createFromParcel(parcel)) } } },
                    specifications = parcel.readInt().let { size -> ArrayList<Specification>(size).apply { repeat(size) { add(Specification.CREATOR.createFromParcel(parcel)) } } },
                    productType = parcel.readString()!!,
                    iumapp = parcel.readInt() != 0,
                    homeService = parcel.readInt() != 0,
                    productBadges = parcel.readInt().let { size -> ArrayList<BadgeConfiguration>(size).apply { repeat(size) { add(BadgeConfiguration.CREATOR.createFromParcel(parcel)) } } },
                    videoList = parcel.readInt().let { size -> ArrayList<Video>(size).apply { repeat(size) { add(Video.CREATOR.createFromParcel(parcel)) } } },
                    url = parcel.readString()!!,
                    partNumber = parcel.readString()!!,
                    merchCategories = parcel.createStringArrayList()!!,
                    productWheelType = if (parcel.readInt() == 0) null else WheelType.valueOf(parcel.readString()!!),
                    feeMessages = parcel.readInt().let { size -> ArrayList<FeeData>(size).apply { repeat(size) { add(FeeData.CREATOR.createFromParcel(parcel)) } } },
                    repairOrderRequired = parcel.readInt() != 0,
                    restrictionMessage = parcel.readString(),
                    fulfillment = if (parcel.readInt() == 0) null else ProductFulfillment.CREATOR.createFromParcel(parcel),
                    lowStockThreshold = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isLimited = parcel.readInt() != 0,
                    triangleBenefits = if (parcel.readInt() == 0) null else TriangleBenefits.CREATOR.createFromParcel(parcel),
                    talraTroBenefits = if (parcel.readInt() == 0) null else TalraTroBenefits.CREATOR.createFromParcel(parcel),
                    quantityLimitation = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isTire = parcel.readInt() != 0,
                    isWheel = parcel.readInt() != 0,
                    isAutoPart = parcel.readInt() != 0,
                    rebate = if (parcel.readInt() == 0) null else ProductRebate.CREATOR.createFromParcel(parcel),
                    roadRating = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    isInstallationEligible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    fitmentTypeCode = if (parcel.readInt() == 0) null else FitmentTypeCode.valueOf(parcel.readString()!!),
                    heliumInflationAddToCartEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    productFamilyListProductType = parcel.readString(),
                )
            }

            // Used when a typed array of Products is unparcelled: it allocates a slot for each
            // element, all null until they are filled in.
            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }
}
