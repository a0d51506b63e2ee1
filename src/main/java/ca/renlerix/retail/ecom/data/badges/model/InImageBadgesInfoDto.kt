/*
 * Groups in-image badges with a display limit for Gson mapping and Parcel transfer. Records are
 * written as the limit, the entry count, then each InImageBadgeDto, and CREATOR reads them in that
 * order.
 */
package ca.renlerix.retail.ecom.data.badges.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InImageBadgesInfoDto(
    @SerializedName("maxNumberToDisplay")
    val maxNumberToDisplay: Int,
    @SerializedName("priorityAndName")
    val priorityAndName: List<InImageBadgeDto>
) : Parcelable {
    /**
     * No-argument constructor gives a limit of zero and no badges.
     */
    constructor() : this(0, emptyList())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxNumberToDisplay)
        // list size followed by each entry
        parcel.writeInt(priorityAndName.size)
        for (item in priorityAndName) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<InImageBadgesInfoDto> {
        override fun createFromParcel(parcel: Parcel): InImageBadgesInfoDto {
            val maxNumberToDisplay = parcel.readInt()
            // Each nested createFromParcel consumes exactly what its writeToParcel wrote. With two
            // badges, the parcel holds the limit, then 2, then two badge records read back to
            // back.
            val size = parcel.readInt()
            val priorityAndName = ArrayList<InImageBadgeDto>(size)
            for (i in 0 until size) {
                priorityAndName.add(InImageBadgeDto.CREATOR.createFromParcel(parcel))
            }
            return InImageBadgesInfoDto(maxNumberToDisplay, priorityAndName)
        }

        override fun newArray(size: Int): Array<InImageBadgesInfoDto?> {
            return arrayOfNulls(size)
        }
    }
}
