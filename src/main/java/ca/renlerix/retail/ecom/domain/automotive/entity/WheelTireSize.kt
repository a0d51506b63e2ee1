/*
 * Holds tire and wheel size strings plus an isEmpty flag, parcelled as two strings and then an
 * int. Vehicle embeds it inline for its front and rear sizes.
 */
package ca.renlerix.retail.ecom.domain.automotive.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Model for vehicle wheel tires size
 */
data class WheelTireSize(
    val tires: String,
    val wheels: String,
    val isEmpty: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WheelTireSize> {
            override fun createFromParcel(parcel: Parcel): WheelTireSize {
                // Both strings are read with !!, and any non-zero int sets isEmpty to true.
                return WheelTireSize(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<WheelTireSize?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(tires)
        writeString(wheels)
        writeInt(if (isEmpty) 1 else 0)
    }
}
