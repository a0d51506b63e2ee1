/*
 * Carries a day, month and year as a parcelable value, writing the three ints in a fixed order
 * that createFromParcel reads back in the same order.
 */
package ca.renlerix.retail.common.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A birth date info.
 *
 * @property day the day
 * @property month the month
 * @property year the year
 */
data class BirthInfo(
    val day: Int,
    val month: Int,
    val year: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(day)
        dest.writeInt(month)
        dest.writeInt(year)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BirthInfo> = object : Parcelable.Creator<BirthInfo> {
            // Reads by position, so swapping any two reads would silently swap fields; no range
            // check is applied to the numbers.
            override fun createFromParcel(source: Parcel): BirthInfo = BirthInfo(
                source.readInt(),
                source.readInt(),
                source.readInt()
            )
            override fun newArray(size: Int): Array<BirthInfo?> = arrayOfNulls(size)
        }
    }
}
