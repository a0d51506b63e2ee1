/*
 * Pairs a code with an optional list of per-day opening entries, filled by Gson and carried as a
 * Parcelable. The list is flattened as a 0/1 flag and, when present, a size and each entry in
 * OpeningWeekDayDto's own format. CREATOR reads that layout back in the same order.
 */
package ca.renlerix.retail.ecom.data.store.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OpeningHoursDto(
        @SerializedName("code") val code: String,
        @SerializedName("weekDayOpeningList") val weekDayOpeningList: List<OpeningWeekDayDto>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(code)
            // presence flag, then the list size followed by each item
            if (weekDayOpeningList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(weekDayOpeningList.size)
                val iter = weekDayOpeningList.iterator()
                while (iter.hasNext()) {
                    iter.next().writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OpeningHoursDto> {
        override fun createFromParcel(parcel: Parcel): OpeningHoursDto {
            // The !! throws if the code read back is null. A flag of 1 with a size of 0 yields an
            // empty list, which stays distinct from a null list.
            return OpeningHoursDto(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<OpeningWeekDayDto>(size)
                        repeat(size) { list.add(OpeningWeekDayDto.CREATOR.createFromParcel(parcel)) }
                        list
                    })
        }

        override fun newArray(array: Int) = arrayOfNulls<OpeningHoursDto>(array)
    }
}
