/*
 * Describes one weekday's opening state, optionally tied to a store area, filled by Gson and
 * carried as a Parcelable. The parcel holds the weekday, then closed as an int, then a 0/1
 * presence flag ahead of each of the closing time, opening time and store area. createFromParcel
 * reads them back in exactly this order, so both methods must change together.
 */
package ca.renlerix.retail.ecom.data.store.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OpeningWeekDayDto(
        @SerializedName("weekDay") val weekDay: String?,
        @SerializedName("closed") val closed: Boolean,
        @SerializedName("closingTime") val closingTime: TimeDto?,
        @SerializedName("openingTime") val openingTime: TimeDto?,
        @SerializedName("storeArea") val storeArea: StoreAreaEnum?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest:Parcel, flags: Int) {
        dest.run {
            writeString(weekDay)
            // closed is stored as 1 or 0, and on reading any nonzero value counts as true.
            writeInt(if(closed) 1 else 0)
            if (closingTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                closingTime.writeToParcel(dest, flags)
            }
            if (openingTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                openingTime.writeToParcel(dest, flags)
            }
            if (storeArea == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum travels by its constant name and is rebuilt with valueOf, which throws
                // if no constant has that name.
                writeString(storeArea.name)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OpeningWeekDayDto> {
        override fun createFromParcel(parcel:Parcel): OpeningWeekDayDto {
            return OpeningWeekDayDto(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() ==0) null else TimeDto.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() ==0) null else TimeDto.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() ==0) null else StoreAreaEnum.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int) = arrayOfNulls<OpeningWeekDayDto>(size)
    }
}
