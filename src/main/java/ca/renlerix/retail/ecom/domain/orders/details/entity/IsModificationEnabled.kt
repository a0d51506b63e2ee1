/*
 * Carries one boolean through a Parcel as an int: writeToParcel writes 1 or 0 and CREATOR reads it
 * back in the same single-field order.
 */
package ca.renlerix.retail.ecom.domain.orders.details.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable flag telling whether the order may still be modified.
 */
data class IsModificationEnabled(
    val enabled: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<IsModificationEnabled> {
        /**
         * Any non-zero int, not just 1, reads back as true.
         */
        override fun createFromParcel(parcel: Parcel) = IsModificationEnabled(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<IsModificationEnabled?> {
            return arrayOfNulls(size)
        }
    }
}
