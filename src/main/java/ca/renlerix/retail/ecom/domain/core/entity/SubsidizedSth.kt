/*
 * Keeps a loyalty switch and a numeric threshold, and writes them to a Parcel as an int followed
 * by a double.
 */
package ca.renlerix.retail.ecom.domain.core.entity

import android.os.Parcel
import android.os.Parcelable

data class SubsidizedSth(
    val isLoyalty: Boolean,
    val threshold: Double
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readDouble()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if(isLoyalty) 1 else 0)
        dest.writeDouble(threshold)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubsidizedSth> {
        override fun createFromParcel(parcel: Parcel): SubsidizedSth {
            return SubsidizedSth(parcel)
        }

        override fun newArray(size: Int): Array<SubsidizedSth?> {
            return arrayOfNulls(size)
        }
    }

}
