/*
 * Records one weekday's hours for a store area and parcels them by nesting two StoreHourTime
 * records between the closed flag and the area name. The defaults describe a closed day with
 * zeroed times.
 */
package ca.renlerix.retail.ecom.domain.store.entity

import android.os.Parcel
import android.os.Parcelable

data class StoreHourDetail(
    val weekDay: String = "",
    val closed: Boolean = true,
    val closingTime: StoreHourTime = StoreHourTime(),
    val openingTime: StoreHourTime = StoreHourTime(),
    val storeArea: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreHourDetail> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<StoreHourDetail> {
        override fun createFromParcel(parcel: Parcel): StoreHourDetail {
            return StoreHourDetail(
                parcel.readString()!!,
                parcel.readInt() != 0,
                StoreHourTime.CREATOR.createFromParcel(parcel),
                StoreHourTime.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StoreHourDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(weekDay)
        dest.writeInt(if (closed) 1 else 0)
        closingTime.writeToParcel(dest, flags)
        openingTime.writeToParcel(dest, flags)
        dest.writeString(storeArea)
    }
}
