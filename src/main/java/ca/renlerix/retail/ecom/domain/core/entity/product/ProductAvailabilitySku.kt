/*
 * Holds one SKU's price, availability flags, badges, specifications, shelf location and optional
 * stock, fulfillment, rebate, benefit, loyalty and unit data, and carries it through Android
 * Parcels. writeToParcel writes the fields in a fixed order and CREATOR.createFromParcel reads
 * them back in that same order, so adding, removing or reordering a field means changing both
 * together. Lists are written as a count and then their elements, nullable objects and nullable
 * lists get an int presence flag first, and booleans become ints. Nested objects write themselves
 * and are read back by their own CREATOR from the same parcel position.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.ecom.domain.badges.entity.BadgeConfiguration
import ca.renlerix.retail.ecom.domain.core.entity.PriceData

data class ProductAvailabilitySku(
	val code: String,
	val priceData: PriceData,
	val formattedCode: String,
	val partNumber: String,
	val feeValue: Double,
	val active: Boolean,
	val sellable: Boolean,
	val orderable: Boolean,
	val badges: ArrayList<BadgeConfiguration>,
	val specifications: ArrayList<ProductSpecifications>,
	val storeShelfLocation: String,
	val altLocations: List<AltLocations>?,
	val stockInfo: StockInfo?,
	val fulfillment: ProductFulfillment?,
	val rebate: ProductRebate?,
	val isStoreClearance: Boolean,
	val multiBuyInfoData: List<MultiBuyInfoData>?,
	val triangleBenefits: TriangleBenefits?,
	val talraTroBenefits: TalraTroBenefits?,
	val loyalty: Loyalty?,
	val selectedStoreService: SelectedStoreService?,
	val unitOfMeasure: UnitOfMeasure?,
	val isUrgentLowStock: Boolean,
	val priceValidUntil: String?
) : Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(code)
		// priceData is written inline with no presence flag, so the reader calls PriceData.CREATOR
		// directly at this position.
		priceData.writeToParcel(out, flags)
		out.writeString(formattedCode)
		out.writeString(partNumber)
		out.writeDouble(feeValue)
		// Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
		out.writeInt(if (active) 1 else 0)
		out.writeInt(if (sellable) 1 else 0)
		out.writeInt(if (orderable) 1 else 0)
		// The count comes first so the reader knows how many elements to read; two badges write 2,
		// then badge one, then badge two.
		out.writeInt(badges.size)
		for (badge in badges) {
			badge.writeToParcel(out, flags)
		}
		out.writeInt(specifications.size)
		for (specification in specifications) {
			specification.writeToParcel(out, flags)
		}
		out.writeString(storeShelfLocation)
		// Nullable values are preceded by a 0/1 presence flag
		if (altLocations == null) {
			out.writeInt(0)
		} else {
			// The flag lets null and empty be told apart: null writes only 0, while an empty list
			// writes 1 and then a size of 0, and is read back as an empty list.
			out.writeInt(1)
			out.writeInt(altLocations.size)
			for (location in altLocations) {
				location.writeToParcel(out, flags)
			}
		}
		if (stockInfo == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			stockInfo.writeToParcel(out, flags)
		}
		if (fulfillment == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			fulfillment.writeToParcel(out, flags)
		}
		if (rebate == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			rebate.writeToParcel(out, flags)
		}
		// This plain flag sits between rebate and multiBuyInfoData, and the reader must take it at
		// exactly this point.
		out.writeInt(if (isStoreClearance) 1 else 0)
		if (multiBuyInfoData == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(multiBuyInfoData.size)
			for (info in multiBuyInfoData) {
				info.writeToParcel(out, flags)
			}
		}
		if (triangleBenefits == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			triangleBenefits.writeToParcel(out, flags)
		}
		if (talraTroBenefits == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			talraTroBenefits.writeToParcel(out, flags)
		}
		if (loyalty == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			loyalty.writeToParcel(out, flags)
		}
		if (selectedStoreService == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			selectedStoreService.writeToParcel(out, flags)
		}
		if (unitOfMeasure == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			unitOfMeasure.writeToParcel(out, flags)
		}
		out.writeInt(if (isUrgentLowStock) 1 else 0)
		// writeString accepts null, so this nullable string needs no presence flag and is read
		// back with readString and no !!.
		out.writeString(priceValidUntil)
	}

	companion object CREATOR : Parcelable.Creator<ProductAvailabilitySku> {

		override fun newArray(size: Int): Array<ProductAvailabilitySku?> = arrayOfNulls(size)

		/**
		 * Kotlin evaluates the named arguments in the order they are written, so the reads happen
		 * in this order and must mirror writeToParcel step by step.
		 */
		override fun createFromParcel(input: Parcel) = ProductAvailabilitySku(
			code = input.readString()!!,
			priceData = PriceData.CREATOR.createFromParcel(input),
			formattedCode = input.readString()!!,
			partNumber = input.readString()!!,
			feeValue = input.readDouble(),
			active = input.readInt() != 0,
			sellable = input.readInt() != 0,
			orderable = input.readInt() != 0,
			badges = input.readInt().let { size ->
				ArrayList<BadgeConfiguration>(size).apply {
					// The count read just before sets both the list capacity and how many elements
					// are read.
					repeat(size) { add(BadgeConfiguration.CREATOR.createFromParcel(input)) }
				}
			},
			specifications = input.readInt().let { size ->
				ArrayList<ProductSpecifications>(size).apply {
					repeat(size) { add(ProductSpecifications.CREATOR.createFromParcel(input)) }
				}
			},
			storeShelfLocation = input.readString()!!,
			altLocations = if (input.readInt() == 0) null else input.readInt().let { size ->
				ArrayList<AltLocations>(size).apply {
					repeat(size) { add(AltLocations.CREATOR.createFromParcel(input)) }
				}
			},
			stockInfo = if (input.readInt() == 0) null else StockInfo.CREATOR.createFromParcel(input),
			fulfillment = if (input.readInt() == 0) null else ProductFulfillment.CREATOR.createFromParcel(input),
			rebate = if (input.readInt() == 0) null else ProductRebate.CREATOR.createFromParcel(input),
			isStoreClearance = input.readInt() != 0,
			multiBuyInfoData = if (input.readInt() == 0) null else input.readInt().let { size ->
				ArrayList<MultiBuyInfoData>(size).apply {
					repeat(size) { add(MultiBuyInfoData.CREATOR.createFromParcel(input)) }
				}
			},
			triangleBenefits = if (input.readInt() == 0) null else TriangleBenefits.CREATOR.createFromParcel(input),
			talraTroBenefits = if (input.readInt() == 0) null else TalraTroBenefits.CREATOR.createFromParcel(input),
			loyalty = if (input.readInt() == 0) null else Loyalty.CREATOR.createFromParcel(input),
			selectedStoreService = if (input.readInt() == 0) null else SelectedStoreService.CREATOR.createFromParcel(input),
			unitOfMeasure = if (input.readInt() == 0) null else UnitOfMeasure.CREATOR.createFromParcel(input),
			isUrgentLowStock = input.readInt() != 0,
			priceValidUntil = input.readString()
		)
	}
}
