/*
 * Holds one opening-hours entry with a code, a name and a list of per-weekday openings, filled by
 * Gson from JSON and passed along as a Parcelable. The parcel layout is the two strings, then the
 * list size, then each day in the layout of OpeningWeekDayDto. The Parcel constructor reads them
 * back in that same order.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.ecom.data.store.model.OpeningWeekDayDto
import com.google.gson.annotations.SerializedName

data class OpeningHoursDto(
    @SerializedName("code") private val code: String? = null,
    @SerializedName("name") private val name: String? = null,
    @SerializedName("weekDayOpeningList") val weekDayOpeningList: List<OpeningWeekDayDto> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<OpeningWeekDayDto>(size).apply {
                // The size read first is used both as the capacity and as the loop count. A list
                // written as empty reads back as an empty ArrayList, never null.
                repeat(size) { add(OpeningWeekDayDto.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(code)
        writeString(name)
        // List is written as its size followed by each entry
        writeInt(weekDayOpeningList.size)
        for (day in weekDayOpeningList) {
            // Each day is written bare, with no class name or null marker ahead of it. That is why
            // the reading side calls OpeningWeekDayDto.CREATOR directly.
            day.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpeningHoursDto> {
        override fun createFromParcel(parcel: Parcel): OpeningHoursDto {
            return OpeningHoursDto(parcel)
        }

        override fun newArray(size: Int): Array<OpeningHoursDto?> {
            return arrayOfNulls(size)
        }
    }
}
