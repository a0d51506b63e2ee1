/*
 * Stores a date of birth as three separate ints and parcels them as day, month, year.
 * createFromParcel reads them back by position in the same order. No range checks are done, so
 * values such as month 13 or a negative year pass through unchanged.
 */
package ca.renlerix.retail.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class BirthInfo(
    val day: Int,
    val month: Int,
    val year: Int
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BirthInfo> = object : Parcelable.Creator<BirthInfo> {
            override fun createFromParcel(source: Parcel): BirthInfo {
                return BirthInfo(
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<BirthInfo?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(day)
        dest.writeInt(month)
        dest.writeInt(year)
    }
}
