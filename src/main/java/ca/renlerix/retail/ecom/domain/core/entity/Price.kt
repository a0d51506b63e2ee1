/*
 * Holds a price as an optional value plus an optional maximum and minimum. It writes them to a
 * Parcel with each double guarded by an int flag, so nulls survive the round trip.
 */
package ca.renlerix.retail.ecom.domain.core.entity

import android.os.Parcel
import android.os.Parcelable

data class Price(
    val value: Double?,
    val maxPrice: Double?,
    val minPrice: Double?
): Parcelable {
    /**
     * The empty form gives a price with all three amounts null.
     */
    constructor(): this(null, null,null)

    /**
     * Reads a flag and then a double three times, in the order value, maxPrice, minPrice. A null
     * writes only its 0 flag, so the reader skips the double and stays aligned; for example,
     * (null, 5.0, 2.0) is stored as 0, 1, 5.0, 1, 2.0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each value is preceded by a presence flag: 0 for null, 1 for a value
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(value)
        }
        if (maxPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(maxPrice)
        }
        if (minPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(minPrice)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            return Price(parcel)
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }


}
