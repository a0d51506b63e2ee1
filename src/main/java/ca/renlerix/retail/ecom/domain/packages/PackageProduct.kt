/*
 * Describes one product line inside a package and writes its twelve fields to a Parcel in
 * declaration order, which createFromParcel must mirror read for read.
 */
package ca.renlerix.retail.ecom.domain.packages

import android.os.Parcel
import android.os.Parcelable

data class PackageProduct(
    val id: String,
    val name: String?,
    val brand: String,
    val price: Double,
    val size: String?,
    val formattedSize: String?,
    val quantity: Int,
    val isTire: Boolean,
    val isWheel: Boolean,
    val entryNumber: Int,
    val pCode: String,
    val image: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // writeString accepts null, so the optional name, size, formattedSize and image round-trip
        // as null. Id, brand and pCode are read back with !! and fail with a NullPointerException
        // if null.
        parcel.writeString(name)
        parcel.writeString(brand)
        parcel.writeDouble(price)
        parcel.writeString(size)
        parcel.writeString(formattedSize)
        parcel.writeInt(quantity)
        // Booleans go out as 1 or 0 and come back as true for any nonzero int, so a written true
        // reads as true.
        parcel.writeInt(if (isTire) 1 else 0)
        parcel.writeInt(if (isWheel) 1 else 0)
        parcel.writeInt(entryNumber)
        parcel.writeString(pCode)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageProduct> {
        override fun createFromParcel(parcel: Parcel): PackageProduct {
            return PackageProduct(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PackageProduct?> {
            return arrayOfNulls(size)
        }
    }
}
