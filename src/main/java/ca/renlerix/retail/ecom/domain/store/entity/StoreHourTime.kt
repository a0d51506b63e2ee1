/*
 * Holds a time of day as hour and minute numbers plus a preformatted hour string, defaulting to
 * zero and empty, and parcels them as two ints followed by a string.
 */
package ca.renlerix.retail.ecom.domain.store.entity

import android.os.Parcel
import android.os.Parcelable

data class StoreHourTime(
    val hour: Int = 0,
    val minute: Int = 0,
    val formattedHour: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreHourTime> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<StoreHourTime> {
        override fun createFromParcel(parcel: Parcel): StoreHourTime {
            // Reads the two ints before the string, the order writeToParcel uses; StoreHourDetail
            // calls this twice in a row on the same parcel, once per time.
            return StoreHourTime(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StoreHourTime?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(hour)
        dest.writeInt(minute)
        dest.writeString(formattedHour)
    }
}
