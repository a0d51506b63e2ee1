package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable

/**
 * A product rebate paired with its set price.
 *
 * @param setPrice Set price for the rebate
 * @param productRebate Product rebate
 */
data class ProductCalculatedRebate(
	val setPrice: Double?,
	val productRebate: ProductRebate
) : Parcelable {
	override fun describeContents(): Int = 0
	/**
	 * A presence flag comes first, then the double only when setPrice is non-null. productRebate
	 * always follows, so the reader must take the flag before anything else.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (setPrice == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(setPrice)
		}
		productRebate.writeToParcel(out, flags)
	}

	companion object CREATOR : Parcelable.Creator<ProductCalculatedRebate> {

		override fun newArray(size: Int): Array<ProductCalculatedRebate?> = arrayOfNulls(size)

		override fun createFromParcel(input: Parcel) = ProductCalculatedRebate(
			setPrice = if (input.readInt() != 0) {
				input.readDouble()
			} else {
				null
			},
			productRebate = ProductRebate.CREATOR.createFromParcel(input)
		)
	}
}
