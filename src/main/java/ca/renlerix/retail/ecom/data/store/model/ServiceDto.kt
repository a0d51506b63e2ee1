/*
 * Models a service with an optional id, name, phone and list of per-day opening entries, and every
 * field defaults to null so it can be built with none of them. It is carried as a Parcelable whose
 * layout is the three strings, then a 0/1 flag and, when present, the entry count and each entry
 * in OpeningWeekDayDto's format.
 */
package ca.renlerix.retail.ecom.data.store.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceDto (
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("weekDayOpeningList") val weekDayOpeningList: List<OpeningWeekDayDto>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(name)
            writeString(phone)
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

    companion object CREATOR : Parcelable.Creator<ServiceDto> {
        override fun createFromParcel(parcel: Parcel): ServiceDto {
            // Fields are read in the order writeToParcel wrote them. Unlike OpeningHoursDto, no
            // string is forced non-null here, so a missing id, name or phone comes back as null.
            return ServiceDto(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<OpeningWeekDayDto>(size)
                        repeat(size) { list.add(OpeningWeekDayDto.CREATOR.createFromParcel(parcel)) }
                        list
                    })
        }

        override fun newArray(array: Int) = arrayOfNulls<ServiceDto>(array)
    }
}
