/*
 * Carries a postal code and a flag for whether the user set it across Android Parcels, writing the
 * nullable string and then the flag as 1 or 0, which CREATOR reads back in the same order.
 */
package ca.renlerix.retail.ecom.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Domain class holding a postal code and whether the user set it.
 */
data class PostalCode(val postalCode: String?, val isSetByUser: Boolean) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostalCode> {
            override fun createFromParcel(parcel: Parcel): PostalCode {
                // Reads fields in the order writeToParcel writes them: the string first, then the
                // int, where any non-zero value becomes true.
                return PostalCode(
                    parcel.readString(),
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<PostalCode?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeString(postalCode)
            writeInt(if (isSetByUser) 1 else 0)
        }
}
