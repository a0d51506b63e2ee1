/*
 * Holds a category's id, name and integer level for Android Parcels, written and read in the order
 * id, name, level; both strings are read with !!, so they must be written non-null.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable

data class ProductCategory(
	val id: String,
	val name: String,
	val level: Int
) : Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(id)
		out.writeString(name)
		out.writeInt(level)
	}

	companion object CREATOR : Parcelable.Creator<ProductCategory> {

		override fun newArray(size: Int): Array<ProductCategory?> = arrayOfNulls(size)

		override fun createFromParcel(input: Parcel) = ProductCategory(
			id = input.readString()!!,
			name = input.readString()!!,
			level = input.readInt()
		)
	}
}
